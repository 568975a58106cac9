/*
 * A graphical element describing a run output: its type name, unit type and unit of value, the
 * value as code, and when it is computed. The timing is given by a moment kind, a time code and a
 * date.
 */
package com.miremex.objectmodel.elements.cloud;

import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.ComputationMomentEnum;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.UnitType;

import java.util.Date;

public interface OMOutput extends OMAbstractGraphicalElement {

    String getType();

    void setType(String type);

    UnitType getUnitType();

    void setUnitType(UnitType unitType);

    IUnitEnum getUnitOfValue();

    void setUnitOfValue(IUnitEnum unitOfValue);

    ICodeValue getValue();

    void setValue(ICodeValue value);

    ComputationMomentEnum getComputationMoment();

    void setComputationMoment(ComputationMomentEnum computationMoment);

    /**
     * Three separate fields describe timing, and the interface does not tie the moment kind to
     * either the time code or the date.
     */
    ICodeUnitValue getComputationTimeCode();

    void setComputationTimeCode(ICodeUnitValue computationTimeCode);

    Date getComputationDate();

    void setComputationDate(Date computationDate);
}
