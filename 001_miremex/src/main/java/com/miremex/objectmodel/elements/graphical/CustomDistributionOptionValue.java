package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.options.OMOption;

public class CustomDistributionOptionValue implements OMCustomDistributionOptionValue {

    private final OMOption option;
    private final Double value;

    public CustomDistributionOptionValue(OMOption option, Double value) {
        this.option = option;
        this.value = value;
    }
}
