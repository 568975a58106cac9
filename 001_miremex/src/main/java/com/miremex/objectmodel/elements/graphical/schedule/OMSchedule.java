package com.miremex.objectmodel.elements.graphical.schedule;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.UnitType;

public interface OMSchedule extends OMAbstractModelElement {

    void setValueType(ValueTypeEnum valueType);

    void setUnitType(UnitType unitType);

    void setUnitOfValue(IUnitEnum unitOfValue);

    void setDefaultValue(Object defaultValue);

    void setRepresentationMode(RepresentationModeEnum representationMode);

    RepresentationTypeEnum getRepresentationType();

    void setRepresentationType(RepresentationTypeEnum representationType);

    void setFirstDayOfWeek(FirstDayOfWeekEnum firstDayOfWeek);

    void setTimeUnitsInterval(TimeUnitsIntervalEnum timeUnitsInterval);

    void setRepeatTime(long repeatTime);

    void setRepeatTimeInterval(RepeatTimeIntervalEnum repeatTimeInterval);

    void setSnapTo(boolean snapTo);

    void setSnapToValue(long snapToValue);

    void setSnapToTimeUnits(TimeUnitsIntervalEnum snapToTimeUnits);

    void setAllDayExceptionMode(boolean allDayExceptionMode);

    void setAction(String action);

    void setLoadFromDatabase(boolean loadFromDatabase);

    void setIntervalsQuery(DatabaseScheduleIntervalQuery intervalsQuery);

    void addInterval(Interval interval);

    void addException(Exception exception);
}
