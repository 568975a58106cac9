package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.references.OMItemReference;

public interface OMDatabaseTableFunctionQuery extends OMDatabaseTableQuery {

    void setArgumentColumn(OMItemReference<?> argumentColumn);

    void setValueColumn(OMItemReference<?> valueColumn);
}
