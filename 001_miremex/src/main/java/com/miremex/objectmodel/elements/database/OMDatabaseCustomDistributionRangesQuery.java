package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.references.OMItemReference;

public interface OMDatabaseCustomDistributionRangesQuery extends OMDatabaseTableQuery {

    void setStartColumn(OMItemReference<?> startColumn);

    void setEndColumn(OMItemReference<?> endColumn);

    void setWeightColumn(OMItemReference<?> weightColumn);
}
