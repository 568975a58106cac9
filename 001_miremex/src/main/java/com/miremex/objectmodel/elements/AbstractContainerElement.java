package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.variables.OMVariable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class AbstractContainerElement extends AbstractModelElement implements OMAbstractContainerElement {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private String importText;
    private String additionalCode;

    @Override
    public String getImportText() {
        return importText;
    }

    @Override
    public void setImportText(String importText) {
        this.importText = importText;
    }

    @Override
    public void setAdditionalCode(String additionalCode) {
        this.additionalCode = additionalCode;
    }

    @Override
    public List<OMVariable> getVariables() {
        return getModelElements(OMVariable.class);
    }

    @Override
    public void addModelElement(OMAbstractModelElement modelElement) {
        modelElements.add(modelElement);
        modelElement.setParent(this);
    }

    @Override
    public void removeModelElement(OMAbstractModelElement modelElement) {
        modelElements.remove(modelElement);
    }

    /**
     * The contained elements of the given type, in the order they were added.
     */
    protected <T> List<T> getModelElements(Class<T> type) {
        return modelElements.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
