package com.miremex.objectmodel.elements.graphical.shapes;

public class SearchParameters implements OMSearchParameters {

    private boolean lockSearchBounds;
    private Double areaTopLatitude;
    private Double areaLeftLongitude;
    private Double areaBottomLatitude;
    private Double areaRightLongitude;

    @Override
    public void setLockSearchBounds(boolean lockSearchBounds) {
        this.lockSearchBounds = lockSearchBounds;
    }

    @Override
    public void setAreaTopLatitude(Double areaTopLatitude) {
        this.areaTopLatitude = areaTopLatitude;
    }

    @Override
    public void setAreaLeftLongitude(Double areaLeftLongitude) {
        this.areaLeftLongitude = areaLeftLongitude;
    }

    @Override
    public void setAreaBottomLatitude(Double areaBottomLatitude) {
        this.areaBottomLatitude = areaBottomLatitude;
    }

    @Override
    public void setAreaRightLongitude(Double areaRightLongitude) {
        this.areaRightLongitude = areaRightLongitude;
    }
}
