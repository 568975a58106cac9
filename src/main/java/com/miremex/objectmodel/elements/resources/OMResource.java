/*
 * Declares a resource model element. Its path is set from a Path but read back as text, and it
 * carries usage flags and an existence flag that callers can refresh.
 */
package com.miremex.objectmodel.elements.resources;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

import java.nio.file.Path;

public interface OMResource extends OMAbstractModelElement {

    boolean isReferencedFromUserCode();

    void setReferencedFromUserCode(Boolean referencedFromUserCode);

    boolean isUnused();

    String getPath();

    void setPath(Path path);

    /**
     * Whether the resource's file exists, as last looked for.
     */
    boolean isExists();

    void setExists(boolean exists);
}
