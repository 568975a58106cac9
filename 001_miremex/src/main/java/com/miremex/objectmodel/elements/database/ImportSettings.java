package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.graphical.connectivity.OMDatabase;
import com.miremex.objectmodel.elements.references.OMClassReference;

public class ImportSettings extends AbstractModelElement implements OMImportSettings {

    private OMDatabase connectionProperties;
    private OMClassReference<?> tableReference;
    private String externalTableName;
    private Boolean autoImport;

    @Override
    public OMDatabase getConnectionProperties() {
        return connectionProperties;
    }

    @Override
    public void setConnectionProperties(OMDatabase connectionProperties) {
        this.connectionProperties = connectionProperties;
    }

    @Override
    public void setTableReference(OMClassReference<?> tableReference) {
        this.tableReference = tableReference;
    }

    @Override
    public void setExternalTableName(String externalTableName) {
        this.externalTableName = externalTableName;
    }

    @Override
    public void setAutoImport(Boolean autoImport) {
        this.autoImport = autoImport;
    }
}
