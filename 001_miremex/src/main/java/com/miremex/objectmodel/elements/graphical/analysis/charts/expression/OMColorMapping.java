package com.miremex.objectmodel.elements.graphical.analysis.charts.expression;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMColorMapping extends OMAbstractModelElement {

    void setTitle(String title);

    void setExpression(CodeValue expression);

    void setColor(Integer color);

    void setCompareType(DoubleCompareTypeEnum compareType);
}
