package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.AccessTypeEnum;
import com.miremex.objectmodel.elements.ICodeValue;

public interface OMPlainVariable extends OMVariable {

    void setType(String type);

    void setInitialValue(ICodeValue initialValue);

    void setSaveInSnapshot(Boolean saveInSnapshot);

    void setConstant(boolean constant);

    void setAccessType(AccessTypeEnum accessType);

    void setStaticVariable(boolean staticVariable);
}
