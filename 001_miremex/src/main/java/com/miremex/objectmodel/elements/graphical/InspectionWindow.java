package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.AbstractModelElement;

public class InspectionWindow extends AbstractModelElement implements OMInspectionWindow {

    private boolean coordinatesConfigured;
    private boolean showOnStartup;
    private double x;
    private double y;
    private String inspectionWindowCode;
    private double width;
    private double height;
    private boolean visibleOnUpperLevel;

    @Override
    public void setCoordinatesConfigured(boolean coordinatesConfigured) {
        this.coordinatesConfigured = coordinatesConfigured;
    }

    @Override
    public void setShowOnStartup(boolean showOnStartup) {
        this.showOnStartup = showOnStartup;
    }

    @Override
    public void setX(double x) {
        this.x = x;
    }

    @Override
    public void setY(double y) {
        this.y = y;
    }

    @Override
    public void setInspectionWindowCode(String inspectionWindowCode) {
        this.inspectionWindowCode = inspectionWindowCode;
    }

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setVisibleOnUpperLevel(boolean visibleOnUpperLevel) {
        this.visibleOnUpperLevel = visibleOnUpperLevel;
    }
}
