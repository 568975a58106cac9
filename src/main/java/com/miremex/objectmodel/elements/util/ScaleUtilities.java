/*
 * Converts between pixel lengths and length units through one pixels-per-meter factor, which
 * pixelsPerMeter derives from the scale ruler of the element's agent class. toUnits divides pixels
 * by that factor and then by the meters in the target unit. toPixels multiplies back, so for the
 * same element and unit the two undo each other.
 */
package com.miremex.objectmodel.elements.util;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.UnitValue;
import com.miremex.objectmodel.elements.graphical.markup.OMScale;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.LengthUnits;

/**
 * Converts lengths between the pixels of an agent class's space and length units, by the scale
 * ruler of the agent class: its length in pixels stands for its model length.
 */
public final class ScaleUtilities {

    private ScaleUtilities() {
    }

    /**
     * The length in pixels as a value in the unit of the given value (meters when it has no length
     * unit), by the scale of the element's agent class.
     */
    public static IUnitValue<Double, IUnitEnum> toUnits(double pixels, OMAbstractModelElement element, IUnitValue<?, ?> unitOf) {
        // A null unitOf, or one whose unit is not a LengthUnits, falls back to meters.
        LengthUnits unit = unitOf != null && unitOf.getUnit() instanceof LengthUnits lengthUnit ? lengthUnit : LengthUnits.METER;
        // Example: 100 pixels at 10 pixels per meter in CENTIMETER gives 100 / 10 / 0.01 = 1000
        // cm.
        return new UnitValue<>(pixels / pixelsPerMeter(element) / metersIn(unit), unit);
    }

    /**
     * The length in pixels of a value in a length unit (meters when it has none).
     */
    public static double toPixels(IUnitValue<?, ?> value, OMAbstractModelElement element) {
        LengthUnits unit = value.getUnit() instanceof LengthUnits lengthUnit ? lengthUnit : LengthUnits.METER;
        // The value is read through its text, so any number type works; text that is not a number
        // throws NumberFormatException. Example: 2 KILOMETER at 10 pixels per meter gives 2 * 1000
        // * 10 = 20000 pixels.
        return Double.parseDouble(String.valueOf(value.getValue()).trim()) * metersIn(unit) * pixelsPerMeter(element);
    }

    /**
     * Pixels per meter in the space of the element's agent class; 1 when it has no scale ruler.
     */
    static double pixelsPerMeter(OMAbstractModelElement element) {
        var agentClass = ModelUtilities.getParentAOC(element);
        OMScale scale = agentClass != null ? agentClass.getScale() : null;
        if (scale == null) {
            return 1;
        }
        // A ruler of 100 pixels for a model length of 5 in METER gives 100 / (5 * 1) = 20 pixels
        // per meter. Without a positive length, a positive model length and a unit, the stored
        // scale is used when it is positive, else 1.
        if (scale.getLength() > 0 && scale.getModelLength() > 0 && scale.getLengthUnits() != null) {
            return scale.getLength() / (scale.getModelLength() * metersIn(scale.getLengthUnits()));
        }
        return scale.getScale() > 0 ? scale.getScale() : 1;
    }

    private static double metersIn(LengthUnits unit) {
        // The switch has no default, so it must list every LengthUnits constant; a new constant
        // without a case does not compile.
        return switch (unit) {
            case METER -> 1;
            case MILLIMETER -> 0.001;
            case CENTIMETER -> 0.01;
            case KILOMETER -> 1000;
            case INCH -> 0.0254;
            case FOOT -> 0.3048;
            case YARD -> 0.9144;
            case MILE -> 1609.344;
            case NAUTICAL_MILE -> 1852;
        };
    }
}
