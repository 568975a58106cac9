package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.references.OMItemReference;

public interface OMDatabaseCustomDistributionFrequencyQuery extends OMDatabaseTableQuery {

    void setValueColumn(OMItemReference<?> valueColumn);

    void setWeightColumn(OMItemReference<?> weightColumn);
}
