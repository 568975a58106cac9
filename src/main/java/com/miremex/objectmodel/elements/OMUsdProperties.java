/*
 * Holds an element's USD settings: binding type, path, model, whether advanced settings apply, the
 * attribute and variant list, a cache size, and an instanceable flag that can only be read.
 */
package com.miremex.objectmodel.elements;

import java.util.List;

public interface OMUsdProperties {

    UsdBindingTypeEnum getUsdBindingType();

    void setUsdBindingType(UsdBindingTypeEnum usdBindingType);

    String getUsdPath();

    void setUsdPath(String usdPath);

    String getUsdModel();

    void setUsdModel(String usdModel);

    boolean isUseAdvancedUsdSettings();

    void setUseAdvancedUsdSettings(boolean useAdvancedUsdSettings);

    List<OMUsdAttribute> getUsdAttributesAndVariants();

    void setUsdAttributesAndVariants(List<OMUsdAttribute> usdAttributesAndVariants);

    int getUsdCacheSize();

    void setUsdCacheSize(int usdCacheSize);

    boolean isUsdInstanceable();
}
