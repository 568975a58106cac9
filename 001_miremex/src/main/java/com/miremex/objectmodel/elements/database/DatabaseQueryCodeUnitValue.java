package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.units.IUnitEnum;

public class DatabaseQueryCodeUnitValue<U extends IUnitEnum> implements ICodeUnitValue<OMDatabaseQueryCodeValue, U> {

    private String code;
    private final OMDatabaseQueryCodeValue value;
    private final U unit;

    public DatabaseQueryCodeUnitValue(OMDatabaseQueryCodeValue value, U unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public String getCode() {
        return code;
    }
}
