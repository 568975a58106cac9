package com.miremex.objectmodel.elements.graphical;

public interface OMCustomDistributionOptionValue {
}
