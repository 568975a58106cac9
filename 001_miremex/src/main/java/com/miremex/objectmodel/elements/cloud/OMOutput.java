package com.miremex.objectmodel.elements.cloud;

import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.ComputationMomentEnum;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.UnitType;

import java.util.Date;

public interface OMOutput extends OMAbstractModelElement {

    void setType(String type);

    void setUnitType(UnitType unitType);

    void setUnitOfValue(IUnitEnum unitOfValue);

    void setValue(ICodeValue value);

    void setComputationMoment(ComputationMomentEnum computationMoment);

    void setComputationTimeCode(ICodeUnitValue computationTimeCode);

    void setComputationDate(Date computationDate);
}
