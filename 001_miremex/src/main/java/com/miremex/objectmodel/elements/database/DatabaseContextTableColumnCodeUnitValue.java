package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.units.IUnitEnum;

public class DatabaseContextTableColumnCodeUnitValue<U extends IUnitEnum> implements ICodeUnitValue<OMDatabaseContextTableColumnCodeValue, U> {

    private String code;
    private final OMDatabaseContextTableColumnCodeValue value;
    private final U unit;

    public DatabaseContextTableColumnCodeUnitValue(OMDatabaseContextTableColumnCodeValue value, U unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public String getCode() {
        return code;
    }
}
