package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.IFillable;
import com.miremex.objectmodel.elements.graphical.ILineColorable;
import com.miremex.objectmodel.elements.graphical.shapes.IFillMaterialEnabled;
import com.miremex.objectmodel.elements.graphical.shapes.ILineMaterialEnabled;

public interface OMLift extends OMAbstractMaterialMarkup, ILineColorable, ILineMaterialEnabled, IFillable, IFillMaterialEnabled {

    void setWidth(IUnitValue width);

    void setDepth(IUnitValue depth);

    void setRotation(float rotation);

    void setPlatformType(LiftPlatformDrawingTypeEnum platformType);

    void setObstacle(boolean obstacle);
}
