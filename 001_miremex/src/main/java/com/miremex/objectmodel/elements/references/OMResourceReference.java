package com.miremex.objectmodel.elements.references;

public interface OMResourceReference {

    String getFileName();
}
