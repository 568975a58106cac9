package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.references.OMItemReference;

public interface OMDatabaseCustomDistributionOptionsQuery extends OMDatabaseTableQuery {

    void setOptionColumn(OMItemReference<?> optionColumn);

    void setWeightColumn(OMItemReference<?> weightColumn);
}
