/*
 * Holds constant defaults for new elements: packed ARGB colors as Integer, and a speed given as
 * code together with its unit.
 */
package com.miremex.objectmodel.elements.util;

import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.units.SpeedUnits;

/**
 * The values new model elements get when the user sets none; colors are ARGB.
 */
public final class ModelDefaultValues {

    private ModelDefaultValues() {
    }

    /**
     * The alpha byte 0 makes this fully transparent; the RGB bits are white but have no visible
     * effect.
     */
    public static final Integer TRANSPARENT = 0x00FFFFFF;

    /**
     * The top byte FF means fully opaque, and the low three bytes give red, green and blue.
     */
    public static final Integer DEFAULT_STATE_COLOR = 0xFFC4E0FF;
    public static final Integer DEFAULT_ACTIONCHART_COLOR = 0xFFFFF2B4;
    public static final Integer DEFAULT_CONTROL_BACKGROUND_COLOR = 0xFFFFFFFF;
    /**
     * This is the same object as TRANSPARENT, so a change to that constant carries over.
     */
    public static final Integer DEFAULT_CONTROL_TRANSPRARENT_BACKGROUND_COLOR = TRANSPARENT;
    public static final Integer DEFAULT_CONTROL_TEXT_COLOR = 0xFF000000;
    public static final Integer DEFAULT_ELEVATOR_WALL_COLOR = 0xFFC0C0C0;
    public static final Integer DEFAULT_ELEVATOR_PLATFORM_COLOR = 0xFF808080;
    public static final Integer DEFAULT_SDLINK_COLOR = 0xFF0000FF;
    public static final Integer DEFAULT_3DWINDOW_COLOR = 0xFFFFFFFF;
    public static final Integer DEFAULT_DYNMAMIC_VARIABLE_COLOR = 0xFF000000;

    /**
     * The initial speed of agents: 10 meters per second.
     */
    public static final CodeUnitValue DEFAULT_AGENT_VELOCITY_CODE_UNIT_VALUE = new CodeUnitValue("10", SpeedUnits.MPS);
}
