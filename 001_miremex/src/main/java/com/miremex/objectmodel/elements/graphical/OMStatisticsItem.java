package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMStatisticsItem extends OMAbstractModelElement {

    void setType(StatisticsTypeEnum type);

    void setExpression(String expression);

    void setCondition(String condition);
}
