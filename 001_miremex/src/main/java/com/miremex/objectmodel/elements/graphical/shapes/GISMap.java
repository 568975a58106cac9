package com.miremex.objectmodel.elements.graphical.shapes;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMRouteProviderProperties;
import com.miremex.objectmodel.elements.graphical.RouteProviderProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GISMap extends AbstractShape implements OMGISMap {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private double width;
    private double height;
    private double latitude;
    private double longitude;
    private long scale;
    private Integer borderColor;
    private Integer fillColor;
    private final OMRouteProviderProperties routeProviderProperties = new RouteProviderProperties();
    private final OMSearchParameters searchParameters = new SearchParameters();
    private boolean showTiles;
    private Boolean customTileURL;
    private String tileURL;
    private boolean mapScaleBasedGeneralization;
    private int absolutePrecisionGeneralization;
    private final List<OMGISShapeFile> shapeFiles = new ArrayList<>();

    @Override
    public void setWidth(double width) {
        this.width = width;
    }

    @Override
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setScale(long scale) {
        this.scale = scale;
    }

    @Override
    public void setBorderColor(Integer borderColor) {
        this.borderColor = borderColor;
    }

    @Override
    public void setFillColor(Integer fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public OMRouteProviderProperties getRouteProviderProperties() {
        return routeProviderProperties;
    }

    @Override
    public OMSearchParameters getSearchParameters() {
        return searchParameters;
    }

    @Override
    public void setShowTiles(boolean showTiles) {
        this.showTiles = showTiles;
    }

    @Override
    public void setCustomTileURL(Boolean customTileURL) {
        this.customTileURL = customTileURL;
    }

    @Override
    public void setTileURL(String tileURL) {
        this.tileURL = tileURL;
    }

    @Override
    public void setMapScaleBasedGeneralization(boolean mapScaleBasedGeneralization) {
        this.mapScaleBasedGeneralization = mapScaleBasedGeneralization;
    }

    @Override
    public void setAbsolutePrecisionGeneralization(int absolutePrecisionGeneralization) {
        this.absolutePrecisionGeneralization = absolutePrecisionGeneralization;
    }

    @Override
    public void addShapeFile(OMGISShapeFile shapeFile) {
        shapeFiles.add(shapeFile);
    }

    @Override
    public void addModelElement(OMAbstractModelElement modelElement) {
        modelElements.add(modelElement);
        modelElement.setParent(this);
    }

    @Override
    public void removeModelElement(OMAbstractModelElement modelElement) {
        modelElements.remove(modelElement);
    }

    @Override
    public List<? extends OMAbstractAnimationLayerElement> getAnimationLayerElements() {
        return getModelElements(OMAbstractAnimationLayerElement.class);
    }

    /**
     * The contained elements of the given type, in the order they were added.
     */
    protected <T> List<T> getModelElements(Class<T> type) {
        return modelElements.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
