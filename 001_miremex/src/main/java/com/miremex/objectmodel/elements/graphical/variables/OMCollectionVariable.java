package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.AccessTypeEnum;
import com.miremex.objectmodel.elements.ICodeValue;

public interface OMCollectionVariable extends OMVariable {

    void setCollectionClass(String collectionClass);

    void setElementClass(String elementClass);

    void setValueElementClass(String valueElementClass);

    void setInitializerCode(ICodeValue initializerCode);

    void setSaveInSnapshot(Boolean saveInSnapshot);

    void setAccessType(AccessTypeEnum accessType);

    void setStaticVariable(boolean staticVariable);
}
