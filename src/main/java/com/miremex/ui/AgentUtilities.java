/*
 * Static helper that reads agent classes; the private constructor stops it from being
 * instantiated.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;

import java.util.List;

/**
 * What model code needs to know about agent classes.
 */
public final class AgentUtilities {

    private AgentUtilities() {
    }

    /**
     * The parameters of the agent class, in their order in it.
     */
    public static List<OMParameter> getParameters(OMActiveObjectClass agentClass) {
        // Keeps only the variables that are OMParameter instances and casts them; toList returns
        // an unmodifiable list.
        return agentClass.getVariables().stream()
                .filter(OMParameter.class::isInstance)
                .map(OMParameter.class::cast)
                .toList();
    }
}
