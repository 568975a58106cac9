package com.miremex.objectmodel.elements.database;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.List;

public interface OMMireMexDatabase extends OMAbstractModelElement {

    List<OMImportSettings> getImportSettings();

    void setImportSettings(List<OMImportSettings> importSettings);

    void setLogging(Boolean logging);

    void setAutoExport(Boolean autoExport);

    void setShutdownCompact(boolean shutdownCompact);

    void setExportExcelResourceRef(OMResourceReference exportExcelResourceRef);

    void setExportedTablesReferences(List<OMClassReference> exportedTablesReferences);
}
