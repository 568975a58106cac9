/*
 * Describes a model class path entry: its resource reference, an imported flag, and a folder flag
 * that can only be read.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.references.OMResourceReference;

public interface OMClassPathEntry extends OMAbstractModelElement {

    OMResourceReference getResourceRef();

    void setResourceRef(OMResourceReference resourceRef);

    boolean isImported();

    void setImported(boolean imported);

    boolean isFolder();
}
