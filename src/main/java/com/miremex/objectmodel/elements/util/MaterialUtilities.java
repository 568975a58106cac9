/*
 * Computes display sizes for conveyor nodes from the conveyors attached to them.
 */
package com.miremex.objectmodel.elements.util;

import com.miremex.objectmodel.elements.graphical.markup.material.OMAbstractControlledConveyorNode;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyor;

/**
 * Sizes of material handling elements.
 */
public final class MaterialUtilities {

    private MaterialUtilities() {
    }

    /**
     * The width in pixels of the widest conveyor connected to the node; 0 when none is.
     */
    public static double getMaxConveyorWidth(OMAbstractControlledConveyorNode node) {
        double max = 0;
        for (OMConveyor conveyor : node.getConnections()) {
            // A conveyor with no width is skipped rather than counted as 0.
            if (conveyor.getWidth() != null) {
                // Each width is converted by ScaleUtilities, with that conveyor passed as context.
                max = Math.max(max, ScaleUtilities.toPixels(conveyor.getWidth(), conveyor));
            }
        }
        // For example, conveyors whose widths convert to 20 and 35 pixels give 35.
        return max;
    }

    /**
     * What a node's radius, saved in conveyor widths, is multiplied by to give its diameter: 2.
     */
    public static double getConveyorWidthMultiplier(OMAbstractControlledConveyorNode node) {
        return 2;
    }
}
