package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.AccessTypeEnum;
import com.miremex.objectmodel.elements.OMMethodArgument;

import java.util.List;

public interface OMFunction extends OMAbstractGraphicalElement {

    String getReturnType();

    void setReturnType(String returnType);

    void setAccess(AccessTypeEnum access);

    ReturnModificatorEnum getReturnModificator();

    void setReturnModificator(ReturnModificatorEnum returnModificator);

    void setStaticFunction(boolean staticFunction);

    void setArguments(List<OMMethodArgument> arguments);

    void setBody(String body);
}
