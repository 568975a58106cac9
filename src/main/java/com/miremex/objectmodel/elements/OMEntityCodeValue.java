/*
 * A code value that can mark an agent entity and carries an embedded entity object.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.EntityEmbeddedObject;

public interface OMEntityCodeValue extends ICodeValue {

    boolean isAgentEntity();

    EntityEmbeddedObject getEntityEmbeddedObject();
}
