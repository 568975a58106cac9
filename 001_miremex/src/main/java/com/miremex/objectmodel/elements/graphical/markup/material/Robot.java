package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.RobotLink;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

import java.util.ArrayList;
import java.util.List;

public class Robot extends AbstractGraphicalElement implements OMRobot {

    private boolean obstacle;
    private List<RobotLink> linksLength = new ArrayList<>();
    private IUnitValue maximumArmReach;
    private double initialEndEffectorX;
    private double initialEndEffectorY;
    private double initialEndEffectorZ;
    private Integer linksColor;
    private String linksColorCode;
    private Integer endEffectorColor;
    private String endEffectorColorCode;
    private boolean blockedZoneEnabled;
    private double blockedZoneAngle;
    private double blockedZoneStartAngle;

    @Override
    public void setObstacle(boolean obstacle) {
        this.obstacle = obstacle;
    }

    @Override
    public void setLinksLength(List<RobotLink> linksLength) {
        this.linksLength = linksLength;
    }

    @Override
    public void setMaximumArmReach(IUnitValue maximumArmReach) {
        this.maximumArmReach = maximumArmReach;
    }

    @Override
    public void setInitialEndEffectorX(double initialEndEffectorX) {
        this.initialEndEffectorX = initialEndEffectorX;
    }

    @Override
    public void setInitialEndEffectorY(double initialEndEffectorY) {
        this.initialEndEffectorY = initialEndEffectorY;
    }

    @Override
    public void setInitialEndEffectorZ(double initialEndEffectorZ) {
        this.initialEndEffectorZ = initialEndEffectorZ;
    }

    @Override
    public void setLinksColor(Integer linksColor) {
        this.linksColor = linksColor;
    }

    @Override
    public void setLinksColorCode(String linksColorCode) {
        this.linksColorCode = linksColorCode;
    }

    @Override
    public void setEndEffectorColor(Integer endEffectorColor) {
        this.endEffectorColor = endEffectorColor;
    }

    @Override
    public void setEndEffectorColorCode(String endEffectorColorCode) {
        this.endEffectorColorCode = endEffectorColorCode;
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
}
