package com.miremex.objectmodel.elements.graphical.tablefunction;

import com.miremex.objectmodel.elements.AccessTypeEnum;
import com.miremex.objectmodel.elements.OMTableFunctionValue;
import com.miremex.objectmodel.elements.database.DatabaseTableFunctionQuery;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

import java.util.List;

public interface OMTableFunction extends OMAbstractGraphicalElement {

    void setAccess(AccessTypeEnum access);

    void setStaticFunction(boolean staticFunction);

    void setInterpolationMethod(InterpolationMethodEnum interpolationMethod);

    void setOutOfRangeBehaviour(OutOfRangeBehaviourEnum outOfRangeBehaviour);

    void setOutOfRangeCustomValue(Double outOfRangeCustomValue);

    void setApproximationOrder(Integer approximationOrder);

    void setLoadFromDatabase(boolean loadFromDatabase);

    void setValuesQuery(DatabaseTableFunctionQuery valuesQuery);

    void setValues(List<OMTableFunctionValue> values);
}
