/*
 * Renames location settings on embedded pedestrian-library blocks so that area-based settings
 * become node-based ones. process walks every embedded object of every active object class. It
 * keeps the objects whose class reference is in the pedestrian library package and whose element
 * name is one of the listed names, and passes each one to renameLocationParams, which edits that
 * object's parameters in place. No log entries are produced.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.Arrays;
import java.util.function.Consumer;

public class PedestrianAreaToNodeParameterRenamingConverter implements IOldModelConverter {
    /**
     * Exact, case-sensitive element names that are matched against the class reference; any other
     * element of the pedestrian package is left untouched.
     */
    private static final String[] pedestrianElementNames = new String[] {
            "PedWait",
            "PedSource",
            "PedGroupAssemble",
            "PedGoTo",
            "PedEnter"
    };

    private static final String locationTypeParamName = "locationType";
    private static final String areaLocationCode = "self.LOCATION_AREA";
    private static final String nodeLocationCode = "self.LOCATION_NODE";
    private static final String areaParamName = "locationArea";
    private static final String nodeParamName = "locationNode";

    @Override
    public String getUuidStr() {
        return "01af22d6-6889-4e98-a3df-e6eddc40fc92";
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> issueManager) {
        for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
            for (OMEmbeddedObject object : aoc.getEmbeddedObjects()) {
                OMClassReference aocReference = object.getAocReference();
                // Objects with no class reference are skipped before any name lookup, so they
                // never reach the parameter edits.
                if (aocReference == null || !"com.miremex.libraries.pedestrian".equals(aocReference.getPackageName())) {
                    continue;
                }

                String elementName = aocReference.getElementName();
                if (Arrays.stream(pedestrianElementNames).anyMatch(s -> s.equals(elementName))) {
                    renameLocationParams(model, issueManager, object);
                }
            }
        }
    }

    private void renameLocationParams(
        OMModel model,
        Consumer<ConversionLogEntry> issueManager,
        OMEmbeddedObject object
    ) {
        // The area parameter keeps its value and only takes on the node parameter's name; an
        // absent or empty one is not renamed.
        OMParamNameValue locationAreaParamNameValue = ModelUtilities.findParamNameValueByName(object, areaParamName);
        if (locationAreaParamNameValue != null && !ModelUtilities.isEmpty(locationAreaParamNameValue.getValue())) {
            locationAreaParamNameValue.setName(nodeParamName);
        }

        OMParamNameValue locationTypeParamNameValue = ModelUtilities.findParamNameValueByName(object, locationTypeParamName);
        // Only an exact area code is switched, so "self.LOCATION_AREA" becomes
        // "self.LOCATION_NODE"; any other code, including one that is already a node code, stays
        // as it is.
        if (locationTypeParamNameValue != null
                && !ModelUtilities.isEmpty(locationTypeParamNameValue.getValue())
                && locationTypeParamNameValue.getValue().getCode().equals(areaLocationCode)) {
            locationTypeParamNameValue.setValue(new CodeValue(nodeLocationCode));
        }
    }
}
