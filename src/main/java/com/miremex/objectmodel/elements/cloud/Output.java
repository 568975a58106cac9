/*
 * Mutable implementation of OMOutput on top of AbstractGraphicalElement. Every setting is a field
 * with a plain getter and setter and no validation, so null is accepted everywhere.
 */
package com.miremex.objectmodel.elements.cloud;

import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.ComputationMomentEnum;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.UnitType;

import java.util.Date;

public class Output extends AbstractGraphicalElement implements OMOutput {

    /**
     * Every field except computationDate starts as null until it is set.
     */
    private String type;
    private UnitType unitType;
    private IUnitEnum unitOfValue;
    /**
     * The value is an ICodeValue, and its unit is kept separately in unitOfValue and unitType.
     */
    private ICodeValue value;
    private ComputationMomentEnum computationMoment;
    private ICodeUnitValue computationTimeCode;
    /**
     * Starts at Date(0), zero milliseconds from the epoch, so the getter does not return null for
     * a new output.
     */
    private Date computationDate = new Date(0);

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public UnitType getUnitType() {
        return unitType;
    }

    @Override
    public void setUnitType(UnitType unitType) {
        this.unitType = unitType;
    }

    @Override
    public IUnitEnum getUnitOfValue() {
        return unitOfValue;
    }

    @Override
    public void setUnitOfValue(IUnitEnum unitOfValue) {
        this.unitOfValue = unitOfValue;
    }

    @Override
    public ICodeValue getValue() {
        return value;
    }

    @Override
    public void setValue(ICodeValue value) {
        this.value = value;
    }

    @Override
    public ComputationMomentEnum getComputationMoment() {
        return computationMoment;
    }

    @Override
    public void setComputationMoment(ComputationMomentEnum computationMoment) {
        this.computationMoment = computationMoment;
    }

    @Override
    public ICodeUnitValue getComputationTimeCode() {
        return computationTimeCode;
    }

    @Override
    public void setComputationTimeCode(ICodeUnitValue computationTimeCode) {
        this.computationTimeCode = computationTimeCode;
    }

    /**
     * Returns the stored Date itself; Date is mutable, so calling setTime on the result changes
     * this output's date.
     */
    @Override
    public Date getComputationDate() {
        return computationDate;
    }

    /**
     * Keeps the caller's Date object, so later changes to it show here too, and null replaces the
     * epoch default.
     */
    @Override
    public void setComputationDate(Date computationDate) {
        this.computationDate = computationDate;
    }
}
