/*
 * Common contract of model elements: a parent link, name, numeric id, description and an
 * exclude-from-build flag, each readable and replaceable.
 */
package com.miremex.objectmodel.elements;

public interface OMAbstractModelElement {

    OMAbstractModelElement getParent();

    void setParent(OMAbstractModelElement parent);

    String getName();

    void setName(String name);

    long getId();

    void setId(long id);

    boolean isExcludeFromBuild();

    void setExcludeFromBuild(boolean excludeFromBuild);

    String getDescription();

    void setDescription(String description);
}
