package com.miremex.objectmodel.elements.graphical.shapes;

public interface OMSearchParameters {

    void setLockSearchBounds(boolean lockSearchBounds);

    void setAreaTopLatitude(Double areaTopLatitude);

    void setAreaLeftLongitude(Double areaLeftLongitude);

    void setAreaBottomLatitude(Double areaBottomLatitude);

    void setAreaRightLongitude(Double areaRightLongitude);
}
