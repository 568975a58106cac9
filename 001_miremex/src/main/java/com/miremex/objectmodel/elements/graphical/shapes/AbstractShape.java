package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public abstract class AbstractShape extends AbstractGraphicalElement implements OMAbstractShape {

    private boolean embeddedIcon;
    private ICodeValue replicationCode;
    private String onClickCode;
    private String xCode;
    private String yCode;
    private String visibleCode;

    @Override
    public void setEmbeddedIcon(boolean embeddedIcon) {
        this.embeddedIcon = embeddedIcon;
    }

    @Override
    public void setReplicationCode(ICodeValue replicationCode) {
        this.replicationCode = replicationCode;
    }

    @Override
    public void setOnClickCode(String onClickCode) {
        this.onClickCode = onClickCode;
    }

    @Override
    public String getXCode() {
        return xCode;
    }

    @Override
    public void setXCode(String xCode) {
        this.xCode = xCode;
    }

    @Override
    public String getYCode() {
        return yCode;
    }

    @Override
    public void setYCode(String yCode) {
        this.yCode = yCode;
    }

    @Override
    public void setVisibleCode(String visibleCode) {
        this.visibleCode = visibleCode;
    }
}
