package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.variables.OMVariable;

import java.util.List;

public interface OMAbstractContainerElement extends IContainer, OMAbstractModelElement {

    String getImportText();

    void setImportText(String importText);

    void setAdditionalCode(String additionalCode);

    List<OMVariable> getVariables();
}
