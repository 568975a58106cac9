package com.miremex.objectmodel.elements.graphical.shapes.lines;

public class Line implements OMLine {
}
