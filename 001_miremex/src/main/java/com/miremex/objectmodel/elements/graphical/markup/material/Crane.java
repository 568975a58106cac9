package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class Crane extends AbstractGraphicalElement implements OMCrane {

    private IUnitValue jibLength;
    private IUnitValue craneHeight;
    private IUnitValue trolleyLocation;
    private Integer cabinColor;
    private String cabinColorCode;
    private Integer color;
    private String colorCode;
    private boolean blockedZoneEnabled;
    private double blockedZoneAngle;
    private double blockedZoneStartAngle;
    private double jibAngle;
    private JibCraneType type;
    private boolean obstacle;
    private String usdHookPath;
    private String usdJibPath;
    private String usdTrolleyPath;

    @Override
    public void setJibLength(IUnitValue jibLength) {
        this.jibLength = jibLength;
    }

    @Override
    public void setCraneHeight(IUnitValue craneHeight) {
        this.craneHeight = craneHeight;
    }

    @Override
    public void setTrolleyLocation(IUnitValue trolleyLocation) {
        this.trolleyLocation = trolleyLocation;
    }

    @Override
    public void setCabinColor(Integer cabinColor) {
        this.cabinColor = cabinColor;
    }

    @Override
    public void setCabinColorCode(String cabinColorCode) {
        this.cabinColorCode = cabinColorCode;
    }

    @Override
    public void setColor(Integer color) {
        this.color = color;
    }

    @Override
    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    @Override
    public void setBlockedZoneEnabled(boolean blockedZoneEnabled) {
        this.blockedZoneEnabled = blockedZoneEnabled;
    }

    @Override
    public void setBlockedZoneAngle(double blockedZoneAngle) {
        this.blockedZoneAngle = blockedZoneAngle;
    }

    @Override
    public void setBlockedZoneStartAngle(double blockedZoneStartAngle) {
        this.blockedZoneStartAngle = blockedZoneStartAngle;
    }

    @Override
    public void setJibAngle(double jibAngle) {
        this.jibAngle = jibAngle;
    }

    @Override
    public void setType(JibCraneType type) {
        this.type = type;
    }

    @Override
    public void setObstacle(boolean obstacle) {
        this.obstacle = obstacle;
    }

    @Override
    public void setUsdHookPath(String usdHookPath) {
        this.usdHookPath = usdHookPath;
    }

    @Override
    public void setUsdJibPath(String usdJibPath) {
        this.usdJibPath = usdJibPath;
    }

    @Override
    public void setUsdTrolleyPath(String usdTrolleyPath) {
        this.usdTrolleyPath = usdTrolleyPath;
    }
}
