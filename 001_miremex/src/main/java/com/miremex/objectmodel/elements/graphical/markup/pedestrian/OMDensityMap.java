package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMDensityMap extends OMAbstractModelElement {

    void setWidth(double width);

    void setHeight(double height);

    void setEnableAttenuation(boolean enableAttenuation);

    void setTransparency(double transparency);

    void setCriticalDensity(double criticalDensity);

    void setType(DensityMapTypeEnum type);

    void setColorScheme(DencityMapColorSchemeEnum colorScheme);

    void setCustomColor(String customColor);

    void setDisplayedValue(DensityMapDisplayedValue displayedValue);

    void setPeriod(DensityMapPeriod period);

    void setSlidingWindowTime(IUnitValue slidingWindowTime);
}
