package com.miremex.objectmodel.elements.graphical.schedule;

import com.miremex.objectmodel.elements.database.OMDatabaseTableQuery;
import com.miremex.objectmodel.elements.references.OMItemReference;

public interface OMDatabaseScheduleIntervalQuery extends OMDatabaseTableQuery {

    void setStartColumn(OMItemReference<?> startColumn);

    void setEndColumn(OMItemReference<?> endColumn);

    void setValueColumn(OMItemReference<?> valueColumn);
}
