package com.miremex.objectmodel.elements.graphical.connectivity;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.references.OMResourceReference;

public class ExcelFile extends AbstractModelElement implements OMExcelFile {

    private OMResourceReference resourceReference;
    private boolean saveInSnapshot;
    private boolean loadOnStartup;
    private boolean saveOnDispose;

    @Override
    public void setResourceReference(OMResourceReference resourceReference) {
        this.resourceReference = resourceReference;
    }

    @Override
    public void setSaveInSnapshot(boolean saveInSnapshot) {
        this.saveInSnapshot = saveInSnapshot;
    }

    @Override
    public void setLoadOnStartup(boolean loadOnStartup) {
        this.loadOnStartup = loadOnStartup;
    }

    @Override
    public void setSaveOnDispose(boolean saveOnDispose) {
        this.saveOnDispose = saveOnDispose;
    }
}
