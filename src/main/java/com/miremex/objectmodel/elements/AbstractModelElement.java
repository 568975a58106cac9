/*
 * Holds the fields every model element shares: a parent link, a name, a numeric id, a flag that
 * leaves the element out of the build, and a description, each set and read with no checks.
 */
package com.miremex.objectmodel.elements;

public abstract class AbstractModelElement implements OMAbstractModelElement {

    /**
     * Set by a container when it adds this element; null until then.
     */
    private OMAbstractModelElement parent;
    private String name;
    /**
     * Zero until setId is called; nothing here keeps ids unique.
     */
    private long id;
    private boolean excludeFromBuild;
    private String description;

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
    public boolean isExcludeFromBuild() {
        return excludeFromBuild;
    }

    @Override
    public void setExcludeFromBuild(boolean excludeFromBuild) {
        this.excludeFromBuild = excludeFromBuild;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The name, as messages about the element show it.
     */
    @Override
    public String toString() {
        // Null when no name has been set.
        return name;
    }
}
