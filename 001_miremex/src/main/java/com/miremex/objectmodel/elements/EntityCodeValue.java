package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.EntityEmbeddedObject;

public class EntityCodeValue implements OMEntityCodeValue {

    private String code;
    private final EntityEmbeddedObject entityEmbeddedObject;
    private final boolean agentEntity;

    public EntityCodeValue(EntityEmbeddedObject entityEmbeddedObject, boolean agentEntity) {
        this.entityEmbeddedObject = entityEmbeddedObject;
        this.agentEntity = agentEntity;
    }

    @Override
    public String getCode() {
        return code;
    }
}
