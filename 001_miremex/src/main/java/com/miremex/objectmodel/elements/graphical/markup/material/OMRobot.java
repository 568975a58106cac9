package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.RobotLink;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

import java.util.List;

public interface OMRobot extends OMAbstractGraphicalElement {

    void setObstacle(boolean obstacle);

    void setLinksLength(List<RobotLink> linksLength);

    void setMaximumArmReach(IUnitValue maximumArmReach);

    void setInitialEndEffectorX(double initialEndEffectorX);

    void setInitialEndEffectorY(double initialEndEffectorY);

    void setInitialEndEffectorZ(double initialEndEffectorZ);

    void setLinksColor(Integer linksColor);

    void setLinksColorCode(String linksColorCode);

    void setEndEffectorColor(Integer endEffectorColor);

    void setEndEffectorColorCode(String endEffectorColorCode);

    void setBlockedZoneEnabled(boolean blockedZoneEnabled);

    void setBlockedZoneAngle(double blockedZoneAngle);

    void setBlockedZoneStartAngle(double blockedZoneStartAngle);
}
