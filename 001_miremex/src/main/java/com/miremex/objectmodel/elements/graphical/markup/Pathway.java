package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.AbstractModelElement;

public class Pathway extends AbstractModelElement implements OMPathway {
}
