package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.AbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.references.OMClassReference;

public class ContainerLink extends AbstractContainerElement implements OMContainerLink {

    private OMClassReference<?> aocReference;
    private OMAbstractModelElement parent;
    private String name;
    private long id;
    private String description;
    private boolean excludeFromBuild;

    @Override
    public void setAocReference(OMClassReference<?> aocReference) {
        this.aocReference = aocReference;
    }

    @Override
    public OMAbstractModelElement getParent() {
        return parent;
    }

    @Override
    public void setParent(OMAbstractModelElement parent) {
        this.parent = parent;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setExcludeFromBuild(boolean excludeFromBuild) {
        this.excludeFromBuild = excludeFromBuild;
    }
}
