package com.miremex.objectmodel.elements.references;

public interface OMDimensionItemReference {
}
