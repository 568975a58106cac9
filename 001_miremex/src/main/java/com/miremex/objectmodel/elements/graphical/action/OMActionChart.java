package com.miremex.objectmodel.elements.graphical.action;

import com.miremex.objectmodel.elements.AccessTypeEnum;
import com.miremex.objectmodel.elements.OMMethodArgument;
import com.miremex.objectmodel.elements.graphical.ReturnModificatorEnum;

import java.util.List;

public interface OMActionChart extends OMAbstractActionElement {

    String getReturnType();

    void setReturnType(String returnType);

    void setWidth(double width);

    void setHeight(double height);

    void setFillColor(Integer fillColor);

    void setAccess(AccessTypeEnum access);

    void setStaticFunction(boolean staticFunction);

    ReturnModificatorEnum getReturnModificator();

    void setReturnModificator(ReturnModificatorEnum returnModificator);

    void setArguments(List<OMMethodArgument> arguments);
}
