/*
 * Default implementation of OMUsdProperties: a set of fields with defaults of no link, an empty
 * attribute list, a cache size of 100, and instanceable set.
 */
package com.miremex.objectmodel.elements;

import java.util.ArrayList;
import java.util.List;

public class UsdProperties implements OMUsdProperties {

    /**
     * NO_LINK is the default, and the setter accepts any value, including null.
     */
    private UsdBindingTypeEnum usdBindingType = UsdBindingTypeEnum.NO_LINK;
    private String usdPath;
    private String usdModel;
    private boolean useAdvancedUsdSettings;
    /**
     * Starts as an empty ArrayList, so a fresh object returns an empty list rather than null. The
     * getter hands out this same list for callers to edit.
     */
    private List<OMUsdAttribute> usdAttributesAndVariants = new ArrayList<>();
    private int usdCacheSize = 100;
    /**
     * Final with no setter, so isUsdInstanceable always returns true.
     */
    private final boolean usdInstanceable = true;

    @Override
    public UsdBindingTypeEnum getUsdBindingType() {
        return usdBindingType;
    }

    @Override
    public void setUsdBindingType(UsdBindingTypeEnum usdBindingType) {
        this.usdBindingType = usdBindingType;
    }

    @Override
    public String getUsdPath() {
        return usdPath;
    }

    @Override
    public void setUsdPath(String usdPath) {
        this.usdPath = usdPath;
    }

    @Override
    public String getUsdModel() {
        return usdModel;
    }

    @Override
    public void setUsdModel(String usdModel) {
        this.usdModel = usdModel;
    }

    @Override
    public boolean isUseAdvancedUsdSettings() {
        return useAdvancedUsdSettings;
    }

    @Override
    public void setUseAdvancedUsdSettings(boolean useAdvancedUsdSettings) {
        this.useAdvancedUsdSettings = useAdvancedUsdSettings;
    }

    @Override
    public List<OMUsdAttribute> getUsdAttributesAndVariants() {
        return usdAttributesAndVariants;
    }

    /**
     * Replaces the list reference itself; the passed list is kept rather than copied, and it may
     * be null.
     */
    @Override
    public void setUsdAttributesAndVariants(List<OMUsdAttribute> usdAttributesAndVariants) {
        this.usdAttributesAndVariants = usdAttributesAndVariants;
    }

    @Override
    public int getUsdCacheSize() {
        return usdCacheSize;
    }

    @Override
    public void setUsdCacheSize(int usdCacheSize) {
        this.usdCacheSize = usdCacheSize;
    }

    @Override
    public boolean isUsdInstanceable() {
        return usdInstanceable;
    }
}
