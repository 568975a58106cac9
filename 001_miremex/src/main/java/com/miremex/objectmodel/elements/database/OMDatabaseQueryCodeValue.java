package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.references.OMItemReference;

public interface OMDatabaseQueryCodeValue extends OMDatabaseTableQuery, ICodeValue {

    void setType(QueryType type);

    void setColumnReference(OMItemReference<?> columnReference);
}
