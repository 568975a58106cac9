package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.IUnitValue;

public class DensityMap extends AbstractModelElement implements OMDensityMap {

    private double width;
    private double height;
    private boolean enableAttenuation;
    private double transparency;
    private double criticalDensity;
    private DensityMapTypeEnum type;
    private DencityMapColorSchemeEnum colorScheme;
    private String customColor;
    private DensityMapDisplayedValue displayedValue;
    private DensityMapPeriod period;
    private IUnitValue slidingWindowTime;

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setEnableAttenuation(boolean enableAttenuation) {
        this.enableAttenuation = enableAttenuation;
    }

    @Override
    public void setTransparency(double transparency) {
        this.transparency = transparency;
    }

    @Override
    public void setCriticalDensity(double criticalDensity) {
        this.criticalDensity = criticalDensity;
    }

    @Override
    public void setType(DensityMapTypeEnum type) {
        this.type = type;
    }

    @Override
    public void setColorScheme(DencityMapColorSchemeEnum colorScheme) {
        this.colorScheme = colorScheme;
    }

    @Override
    public void setCustomColor(String customColor) {
        this.customColor = customColor;
    }

    @Override
    public void setDisplayedValue(DensityMapDisplayedValue displayedValue) {
        this.displayedValue = displayedValue;
    }

    @Override
    public void setPeriod(DensityMapPeriod period) {
        this.period = period;
    }

    @Override
    public void setSlidingWindowTime(IUnitValue slidingWindowTime) {
        this.slidingWindowTime = slidingWindowTime;
    }
}
