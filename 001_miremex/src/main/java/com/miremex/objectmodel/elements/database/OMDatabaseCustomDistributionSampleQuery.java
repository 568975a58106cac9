package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.references.OMItemReference;

public interface OMDatabaseCustomDistributionSampleQuery extends OMDatabaseTableQuery {

    void setValueColumn(OMItemReference<?> valueColumn);
}
