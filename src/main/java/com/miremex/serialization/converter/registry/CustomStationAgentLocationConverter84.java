/*
 * Rewrites the agentLocation parameter of custom stations from the old self.AGENT_LOCATION_* codes
 * to the CONVEYOR_CUSTOM_STATION_AGENT_LOCATION_* codes. process visits the animation layer
 * elements of every agent class and converts custom stations found directly there as well as those
 * one level inside conveyor networks. Each conversion replaces the parameter value in place, and a
 * converted code matches no case, so a second run leaves values unchanged.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.material.CustomStation;
import com.miremex.objectmodel.elements.graphical.markup.material.OMConveyorNetwork;
import com.miremex.objectmodel.elements.graphical.markup.material.OMCustomStation;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * Replaces old agentLocation constants of custom stations with the new ones.
 */
public class CustomStationAgentLocationConverter84 implements IOldModelConverter {
    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> conversionIssueConsumer) {
        for (OMActiveObjectClass agentClass : model.getActiveObjectClasses()) {
            for (OMAbstractAnimationLayerElement child : agentClass.getAnimationLayerElements()) {
                // These are two separate checks rather than else-if, so an element matching both
                // types would be handled by both.
                if (child instanceof OMCustomStation) {
                    convertAgentLocation((OMCustomStation) child);
                }
                if (child instanceof OMConveyorNetwork) {
                    // Only direct children of a conveyor network are searched, not deeper nesting.
                    for (OMAbstractMarkup markup : ((OMConveyorNetwork) child).getChildren()) {
                        if (markup instanceof CustomStation) {
                            convertAgentLocation((CustomStation) markup);
                        }
                    }
                }
            }
        }
    }

    private void convertAgentLocation(OMCustomStation customStation) {
        String agentLocation = "agentLocation";
        OMParamNameValue param = ModelUtilities.findParamNameValueByName(customStation.getLibraryController(), agentLocation);
        // A station without the parameter, or with an empty value, is skipped.
        if (param == null || ModelUtilities.isEmpty(param.getValue())) {
            return;
        }
        // Matching is exact on the code text; any other code, including one already converted,
        // hits no case and is kept as it is.
        switch (param.getValue().getCode()) {
            case "self.AGENT_LOCATION_RANDOM":
                param.setValue(new CodeValue("CONVEYOR_CUSTOM_STATION_AGENT_LOCATION_RANDOM"));
                break;
            case "self.AGENT_LOCATION_CENTER":
                param.setValue(new CodeValue("CONVEYOR_CUSTOM_STATION_AGENT_LOCATION_CENTER"));
                break;
            case "self.AGENT_LOCATION_NEAR_CONVEYOR":
                param.setValue(new CodeValue("CONVEYOR_CUSTOM_STATION_AGENT_LOCATION_NEAR_CONVEYOR"));
                break;
        }
    }

    @Override
    public String getUuidStr() {
        return "ab77aafd-8f02-4354-b789-928d45b1f73c";
    }
}
