package com.miremex.objectmodel.elements.graphical.schedule;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.UnitType;

import java.util.ArrayList;
import java.util.List;

public class Schedule extends AbstractModelElement implements OMSchedule {

    private ValueTypeEnum valueType;
    private UnitType unitType;
    private IUnitEnum unitOfValue;
    private Object defaultValue;
    private RepresentationModeEnum representationMode;
    private RepresentationTypeEnum representationType;
    private FirstDayOfWeekEnum firstDayOfWeek;
    private TimeUnitsIntervalEnum timeUnitsInterval;
    private long repeatTime;
    private RepeatTimeIntervalEnum repeatTimeInterval;
    private boolean snapTo;
    private long snapToValue;
    private TimeUnitsIntervalEnum snapToTimeUnits;
    private boolean allDayExceptionMode;
    private String action;
    private boolean loadFromDatabase;
    private DatabaseScheduleIntervalQuery intervalsQuery;
    private final List<Interval> intervals = new ArrayList<>();
    private final List<Exception> exceptions = new ArrayList<>();

    @Override
    public void setValueType(ValueTypeEnum valueType) {
        this.valueType = valueType;
    }

    @Override
    public void setUnitType(UnitType unitType) {
        this.unitType = unitType;
    }

    @Override
    public void setUnitOfValue(IUnitEnum unitOfValue) {
        this.unitOfValue = unitOfValue;
    }

    @Override
    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public void setRepresentationMode(RepresentationModeEnum representationMode) {
        this.representationMode = representationMode;
    }

    @Override
    public RepresentationTypeEnum getRepresentationType() {
        return representationType;
    }

    @Override
    public void setRepresentationType(RepresentationTypeEnum representationType) {
        this.representationType = representationType;
    }

    @Override
    public void setFirstDayOfWeek(FirstDayOfWeekEnum firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public void setTimeUnitsInterval(TimeUnitsIntervalEnum timeUnitsInterval) {
        this.timeUnitsInterval = timeUnitsInterval;
    }

    @Override
    public void setRepeatTime(long repeatTime) {
        this.repeatTime = repeatTime;
    }

    @Override
    public void setRepeatTimeInterval(RepeatTimeIntervalEnum repeatTimeInterval) {
        this.repeatTimeInterval = repeatTimeInterval;
    }

    @Override
    public void setSnapTo(boolean snapTo) {
        this.snapTo = snapTo;
    }

    @Override
    public void setSnapToValue(long snapToValue) {
        this.snapToValue = snapToValue;
    }

    @Override
    public void setSnapToTimeUnits(TimeUnitsIntervalEnum snapToTimeUnits) {
        this.snapToTimeUnits = snapToTimeUnits;
    }

    @Override
    public void setAllDayExceptionMode(boolean allDayExceptionMode) {
        this.allDayExceptionMode = allDayExceptionMode;
    }

    @Override
    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public void setLoadFromDatabase(boolean loadFromDatabase) {
        this.loadFromDatabase = loadFromDatabase;
    }

    @Override
    public void setIntervalsQuery(DatabaseScheduleIntervalQuery intervalsQuery) {
        this.intervalsQuery = intervalsQuery;
    }

    @Override
    public void addInterval(Interval interval) {
        intervals.add(interval);
    }

    @Override
    public void addException(Exception exception) {
        exceptions.add(exception);
    }
}
