package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.AccessTypeEnum;
import com.miremex.objectmodel.elements.ICodeValue;

public class PlainVariable extends Variable implements OMPlainVariable {

    private String type;
    private ICodeValue initialValue;
    private Boolean saveInSnapshot;
    private boolean constant;
    private AccessTypeEnum accessType;
    private boolean staticVariable;

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setInitialValue(ICodeValue initialValue) {
        this.initialValue = initialValue;
    }

    @Override
    public void setSaveInSnapshot(Boolean saveInSnapshot) {
        this.saveInSnapshot = saveInSnapshot;
    }

    @Override
    public void setConstant(boolean constant) {
        this.constant = constant;
    }

    @Override
    public void setAccessType(AccessTypeEnum accessType) {
        this.accessType = accessType;
    }

    @Override
    public void setStaticVariable(boolean staticVariable) {
        this.staticVariable = staticVariable;
    }
}
