package com.miremex.objectmodel.elements.graphical.schedule;

public enum DefinesEnum {

}
