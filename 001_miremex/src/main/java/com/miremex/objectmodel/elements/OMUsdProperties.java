package com.miremex.objectmodel.elements;

import java.util.List;

public interface OMUsdProperties {

    void setUsdBindingType(UsdBindingTypeEnum usdBindingType);

    void setUsdPath(String usdPath);

    void setUsdModel(String usdModel);

    void setUseAdvancedUsdSettings(boolean useAdvancedUsdSettings);

    void setUsdAttributesAndVariants(List<OMUsdAttribute> usdAttributesAndVariants);

    void setUsdCacheSize(int usdCacheSize);
}
