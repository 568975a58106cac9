package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMItemReference;

public interface OMDatabaseQueryCondition extends OMAbstractModelElement {

    void setColumnReference(OMItemReference<?> columnReference);

    void setValue(CodeValue value);

    void setOperator(DatabaseQueryConditionOperator operator);
}
