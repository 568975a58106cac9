/*
 * Contract for elements that hold model elements: adding, removing, listing children and deriving
 * a name not yet taken among them.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.util.ModelUtilities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public interface IContainer {

    void addModelElement(OMAbstractModelElement modelElement);

    void removeModelElement(OMAbstractModelElement modelElement);

    /**
     * Every element of the container, in the order it was added.
     */
    List<? extends OMAbstractModelElement> getChildren();

    /**
     * The name, or the name followed by the smallest number that no element of the container has.
     */
    default String getFreeElementName(String name) {
        // The set drops duplicate names, and a child whose name is null adds null.
        // ModelUtilities.getUniqueName then picks the result from these distinct names.
        Set<String> names = new HashSet<>();
        getChildren().forEach(element -> names.add(element.getName()));
        return ModelUtilities.getUniqueName(name, names);
    }
}
