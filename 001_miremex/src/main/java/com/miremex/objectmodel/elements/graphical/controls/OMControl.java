package com.miremex.objectmodel.elements.graphical.controls;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMControl extends OMAbstractGraphicalElement {

    void setEmbeddedIcon(boolean embeddedIcon);

    void setWidth(double width);

    void setHeight(double height);

    void setXCode(String xCode);

    void setYCode(String yCode);

    void setWidthCode(String widthCode);

    void setHeightCode(String heightCode);

    void setVisibleCode(String visibleCode);

    void setReplicationCode(ICodeValue replicationCode);

    void setEnabled(boolean enabled);

    void setEnableExpression(String enableExpression);

    void setActionCode(String actionCode);

    void setFillColor(Integer fillColor);

    void setFillColorCode(String fillColorCode);
}
