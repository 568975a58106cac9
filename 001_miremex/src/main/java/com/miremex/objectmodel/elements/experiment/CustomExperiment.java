package com.miremex.objectmodel.elements.experiment;

import com.miremex.objectmodel.elements.AbstractModelElement;

public class CustomExperiment extends AbstractModelElement implements OMCustomExperiment {

    private int maximumMemory;
    private String vmArgs;
    private String commandLineArguments;
    private String importText;
    private String code;
    private String additionalCode;

    @Override
    public void setMaximumMemory(int maximumMemory) {
        this.maximumMemory = maximumMemory;
    }

    @Override
    public void setVmArgs(String vmArgs) {
        this.vmArgs = vmArgs;
    }

    @Override
    public void setCommandLineArguments(String commandLineArguments) {
        this.commandLineArguments = commandLineArguments;
    }

    @Override
    public void setImportText(String importText) {
        this.importText = importText;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setAdditionalCode(String additionalCode) {
        this.additionalCode = additionalCode;
    }
}
