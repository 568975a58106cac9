package com.miremex.objectmodel.elements;

import java.util.ArrayList;
import java.util.List;

public class UsdProperties implements OMUsdProperties {

    private UsdBindingTypeEnum usdBindingType;
    private String usdPath;
    private String usdModel;
    private boolean useAdvancedUsdSettings;
    private List<OMUsdAttribute> usdAttributesAndVariants = new ArrayList<>();
    private int usdCacheSize;

    @Override
    public void setUsdBindingType(UsdBindingTypeEnum usdBindingType) {
        this.usdBindingType = usdBindingType;
    }

    @Override
    public void setUsdPath(String usdPath) {
        this.usdPath = usdPath;
    }

    @Override
    public void setUsdModel(String usdModel) {
        this.usdModel = usdModel;
    }

    @Override
    public void setUseAdvancedUsdSettings(boolean useAdvancedUsdSettings) {
        this.useAdvancedUsdSettings = useAdvancedUsdSettings;
    }

    @Override
    public void setUsdAttributesAndVariants(List<OMUsdAttribute> usdAttributesAndVariants) {
        this.usdAttributesAndVariants = usdAttributesAndVariants;
    }

    @Override
    public void setUsdCacheSize(int usdCacheSize) {
        this.usdCacheSize = usdCacheSize;
    }
}
