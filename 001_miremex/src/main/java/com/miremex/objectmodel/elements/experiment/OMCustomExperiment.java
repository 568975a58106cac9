package com.miremex.objectmodel.elements.experiment;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMCustomExperiment extends OMAbstractModelElement {

    void setMaximumMemory(int maximumMemory);

    void setVmArgs(String vmArgs);

    void setCommandLineArguments(String commandLineArguments);

    void setImportText(String importText);

    void setCode(String code);

    void setAdditionalCode(String additionalCode);
}
