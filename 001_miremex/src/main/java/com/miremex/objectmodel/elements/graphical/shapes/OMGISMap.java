package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IOrderableContainer;
import com.miremex.objectmodel.elements.graphical.OMRouteProviderProperties;

public interface OMGISMap extends OMAbstractShape, IContainer, IOrderableContainer {

    void setWidth(double width);

    void setHeight(double height);

    void setLatitude(double latitude);

    void setLongitude(double longitude);

    void setScale(long scale);

    void setBorderColor(Integer borderColor);

    void setFillColor(Integer fillColor);

    OMRouteProviderProperties getRouteProviderProperties();

    OMSearchParameters getSearchParameters();

    void setShowTiles(boolean showTiles);

    void setCustomTileURL(Boolean customTileURL);

    void setTileURL(String tileURL);

    void setMapScaleBasedGeneralization(boolean mapScaleBasedGeneralization);

    void setAbsolutePrecisionGeneralization(int absolutePrecisionGeneralization);

    void addShapeFile(OMGISShapeFile shapeFile);
}
