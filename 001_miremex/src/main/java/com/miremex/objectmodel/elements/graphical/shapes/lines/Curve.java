package com.miremex.objectmodel.elements.graphical.shapes.lines;

public class Curve implements OMCurve {
}
