package com.miremex.objectmodel.elements.graphical.markup.material;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

public class StackerCrane extends AbstractGraphicalElement implements OMStackerCrane {
}
