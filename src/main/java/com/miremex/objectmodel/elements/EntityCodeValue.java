/*
 * Pairs an embedded entity object with an agent flag, both given to the constructor, and exposes
 * them through the entity code-value interface.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.EntityEmbeddedObject;

public class EntityCodeValue implements OMEntityCodeValue {

    /**
     * Set only in the constructor and never changed afterwards, so whether a value belongs to an
     * agent entity stays fixed for the object's life.
     */
    private boolean agentEntity;
    private EntityEmbeddedObject entityEmbeddedObject;
    private String code;

    public EntityCodeValue(EntityEmbeddedObject entityEmbeddedObject, boolean agentEntity) {
        this.entityEmbeddedObject = entityEmbeddedObject;
        this.agentEntity = agentEntity;
    }

    @Override
    public boolean isAgentEntity() {
        return agentEntity;
    }

    @Override
    public EntityEmbeddedObject getEntityEmbeddedObject() {
        return entityEmbeddedObject;
    }

    @Override
    public String getCode() {
        return code;
    }

    /**
     * An entity value is written whatever its code, so it is never empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
