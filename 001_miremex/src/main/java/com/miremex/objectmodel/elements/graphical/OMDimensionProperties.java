package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.ICodeUnitValue;

public interface OMDimensionProperties {

    void setLength(ICodeUnitValue length);

    void setWidth(ICodeUnitValue width);

    void setHeight(ICodeUnitValue height);
}
