/*
 * Lists an agent class's animation layer elements by walking its lists depth first. Each element
 * comes before the elements it holds, and elements keep the order of their lists.
 */
package com.miremex.internal.util;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the elements of agent classes.
 */
public final class ObjModelUtils {

    private ObjModelUtils() {
    }

    /**
     * Every presentation and space markup element of the agent class, with the ones inside levels,
     * groups, networks and other elements that hold others, each after the element holding it.
     */
    public static List<OMAbstractAnimationLayerElement> getAllAnimationLayerElements(OMAbstractContainerElement aoc) {
        List<OMAbstractAnimationLayerElement> result = new ArrayList<>();
        collect(aoc.getAnimationLayerElements(), result);
        return result;
    }

    private static void collect(List<?> elements, List<OMAbstractAnimationLayerElement> result) {
        for (Object element : elements) {
            // Items that are not animation layer elements are skipped, along with everything they
            // hold.
            if (element instanceof OMAbstractAnimationLayerElement animationElement) {
                result.add(animationElement);
                // Only containers that are themselves animation layer elements are descended into.
                if (element instanceof IContainer container) {
                    collect(container.getChildren(), result);
                }
            }
        }
    }
}
