package com.miremex.objectmodel.elements.graphical.variables;

import java.util.List;

public interface IShadowable {

    List<OMShadow> getShadows();
}
