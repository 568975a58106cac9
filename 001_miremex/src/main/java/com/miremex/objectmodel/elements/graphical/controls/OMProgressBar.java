package com.miremex.objectmodel.elements.graphical.controls;

public interface OMProgressBar extends OMControl {

    void setOrientation(OrientationEnum orientation);

    void setShowProgressString(Boolean showProgressString);

    void setProgressStringCode(String progressStringCode);

    void setValueCode(String valueCode);

    void setMinValue(String minValue);

    void setMaxValue(String maxValue);

    void setDeterminateCode(String determinateCode);
}
