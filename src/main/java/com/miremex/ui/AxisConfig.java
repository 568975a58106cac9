package com.miremex.ui;

import com.miremex.objectmodel.elements.graphical.analysis.charts.expression.PointStyleEnum;
import com.miremex.objectmodel.elements.graphical.analysis.charts.scale.ScaleTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Configuration for a chart axis and its series
 */
public class AxisConfig {
    /**
     * Title
     */
    String title;

    /**
     * Axis identifier
     */
    final String id;

    /**
     * Show axis
     */
    boolean visible = true;

    /**
     * Automatic range computation
     */
    boolean autoRange = true;

    /**
     * Show axis in reverse
     */
    boolean inverted = false;
    /**
     * Axis scale type
     */
    ScaleTypeEnum scaleType = ScaleTypeEnum.AUTO;

    /**
     * Lower bound for linear scale
     */
    String lowerBound="0";
    /**
     * Upper bound of linear scale
     */
    String upperBound="1";

    /**
     * Ordered collection of series
     */
    final List<Series> series = new ArrayList<>();

    /**
     * Defaults: visible, auto range, not inverted, AUTO scale, bounds "0" to "1", mode
     * MODE_DEFAULT. Bounds are kept as strings, exactly as given.
     */
    AxisConfig(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public boolean isAutoRange() {
        return autoRange;
    }

    public boolean isInverted() {
        return inverted;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Presentation mode
     */
    int mode = MODE_DEFAULT;

    /**
     * Allowed values of mode. Nothing here checks that mode stays within 0 to 4.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;


    public ScaleTypeEnum getScaleType() {
        return scaleType;
    }

    public String getLowerBound() {
        return lowerBound;
    }

    public String getUpperBound() {
        return upperBound;
    }

    /**
     * The alt* fields mirror scaleType, lowerBound and upperBound with the same defaults, for the
     * alternative scale.
     */
    public ScaleTypeEnum getAltScaleType() {
        return altScaleType;
    }

    public String getAltLowerBound() {
        return altLowerBound;
    }

    public String getAltUpperBound() {
        return altUpperBound;
    }

    /**
     * Alternative axis scale type
     */
    ScaleTypeEnum altScaleType=ScaleTypeEnum.AUTO;

    /**
     * Lower bound for linear scale
     */
    String altLowerBound="0";
    /**
     * Upper bound of linear scale
     */
    String altUpperBound="1";

    /**
     * Read-only view of the live list. Later additions made through the field show up in it, and
     * callers cannot modify it.
     */
    public List<Series> getSeries() {
        return Collections.unmodifiableList(series);
    }


    /**
     * Series configuration
     */
    public class Series {
        /**
         * Series name
         */
        final String name;

        /**
         * Series key
         */
        final String key;

        /**
         * Series label
         */
        String label=null;

        /**
         * Marker size
         */
        Integer size=null;

        /**
         * Marker type
         */
        PointStyleEnum pointStyle = PointStyleEnum.SQUARE;

        /**
         * Line width
         */
        int width=1;

        /**
         * label and size start as null and are returned as null until set; pointStyle defaults to
         * SQUARE and width to 1.
         */
        public Series(String name, String key) {
            this.name = name;
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public Integer getSize() {
            return size;
        }

        public PointStyleEnum getPointStyle() {
            return pointStyle;
        }

        public int getWidth() {
            return width;
        }
    }
}
