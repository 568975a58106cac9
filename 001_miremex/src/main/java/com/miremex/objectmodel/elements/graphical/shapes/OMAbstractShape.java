package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;

public interface OMAbstractShape extends OMAbstractGraphicalElement {

    void setEmbeddedIcon(boolean embeddedIcon);

    void setReplicationCode(ICodeValue replicationCode);

    void setOnClickCode(String onClickCode);

    String getXCode();

    void setXCode(String xCode);

    String getYCode();

    void setYCode(String yCode);

    void setVisibleCode(String visibleCode);
}
