package com.miremex.objectmodel.elements.graphical.connectivity;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMResourceReference;

public interface OMExcelFile extends OMAbstractModelElement {

    void setResourceReference(OMResourceReference resourceReference);

    void setSaveInSnapshot(boolean saveInSnapshot);

    void setLoadOnStartup(boolean loadOnStartup);

    void setSaveOnDispose(boolean saveOnDispose);
}
