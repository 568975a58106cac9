package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.references.OMItemReference;

public class DatabaseContextTableColumnCodeValue implements OMDatabaseContextTableColumnCodeValue {

    private OMItemReference<?> columnReference;
    private String code;

    @Override
    public void setColumnReference(OMItemReference<?> columnReference) {
        this.columnReference = columnReference;
    }

    @Override
    public String getCode() {
        return code;
    }
}
