package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMClassReference;

public interface OMDatabaseTableQuery extends OMAbstractModelElement, IContainer {

    void setTableReference(OMClassReference<?> tableReference);
}
