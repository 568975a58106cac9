package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

public class ServiceWithArea extends Services implements OMServiceWithArea {
}
