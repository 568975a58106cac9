package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.AccessTypeEnum;
import com.miremex.objectmodel.elements.ICodeValue;

public class PlainVariable extends Variable implements OMPlainVariable {

    private String type;
    private ICodeValue initialValue;
    private boolean saveInSnapshot;
    private boolean constant;
    private AccessTypeEnum accessType;
    private boolean staticVariable;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public ICodeValue getInitialValue() {
        return initialValue;
    }

    @Override
    public void setInitialValue(ICodeValue initialValue) {
        this.initialValue = initialValue;
    }

    @Override
    public boolean isSaveInSnapshot() {
        return saveInSnapshot;
    }

    @Override
    public void setSaveInSnapshot(Boolean saveInSnapshot) {
        this.saveInSnapshot = saveInSnapshot;
    }

    @Override
    public boolean isConstant() {
        return constant;
    }

    @Override
    public void setConstant(boolean constant) {
        this.constant = constant;
    }

    @Override
    public AccessTypeEnum getAccessType() {
        return accessType;
    }

    @Override
    public void setAccessType(AccessTypeEnum accessType) {
        this.accessType = accessType;
    }

    @Override
    public boolean isStaticVariable() {
        return staticVariable;
    }

    @Override
    public void setStaticVariable(boolean staticVariable) {
        this.staticVariable = staticVariable;
    }
}
