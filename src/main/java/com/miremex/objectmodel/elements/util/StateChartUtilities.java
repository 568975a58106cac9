/*
 * Tells whether a statechart state contains other statechart elements, by scanning the children of
 * the state's container for one whose parent state is this state.
 */
package com.miremex.objectmodel.elements.util;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.objectmodel.elements.graphical.statechart.OMState;

/**
 * Questions about the states of statecharts.
 */
public final class StateChartUtilities {

    private StateChartUtilities() {
    }

    /**
     * A state is composite when another statechart element of its container lies inside it.
     */
    public static boolean isComposite(OMState state) {
        // False when the parent is not an IContainer. Parent states are compared by identity, not
        // by equals.
        return state.getParent() instanceof IContainer container && container.getChildren().stream()
                .anyMatch(e -> e instanceof OMAbstractStateChartElement element && element.getParentState() == state);
    }
}
