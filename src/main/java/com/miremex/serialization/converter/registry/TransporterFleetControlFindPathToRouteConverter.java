/*
 * Renames the findPath parameter to route on embedded TransporterFleet and TransporterControl
 * blocks of the material handling library. process visits every embedded object of every active
 * object class and passes each one to renameFindPathParam. That method checks the block's package
 * and element name before it renames anything.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.Set;
import java.util.function.Consumer;

/**
 * A parameter in TransporterFleet and TransporterControl blocks is changed.
 * findPath -> route
 */
public class TransporterFleetControlFindPathToRouteConverter implements IOldModelConverter {

    /**
     * These names are matched exactly against the reference's element name; other blocks in the
     * same package are left as they are.
     */
    private static final Set<String> BLOCK_NAMES = Set.of("TransporterFleet", "TransporterControl");

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> conversionIssueReceiver) {
        for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
            for (OMEmbeddedObject e : aoc.getEmbeddedObjects()) {
                renameFindPathParam(e);
            }
        }
    }

    /**
     * Applies only to the blocks of the material handling library. A block without findPath is
     * left alone, so running this converter again changes nothing.
     */
    private void renameFindPathParam(OMEmbeddedObject embeddedObject) {
        OMClassReference<?> classReference = embeddedObject.getAocReference();
        // An object with no class reference, or from any other package, returns at once, so a
        // class of the same name elsewhere is never renamed.
        if (classReference == null || !"com.miremex.libraries.material_handling".equals(classReference.getPackageName())) {
            return;
        }
        if (BLOCK_NAMES.contains(classReference.getElementName())) {
            // The lookup is by exact parameter name, so a block that already holds route gives
            // null here.
            OMParamNameValue findPathParam = ModelUtilities.findParamNameValueByName(embeddedObject, "findPath");
            if (findPathParam != null) {
                // Renaming in place keeps the parameter's value and its position in the parameter
                // list.
                findPathParam.setName("route");
            }
        }
    }

    @Override
    public String getUuidStr() {
        return "bbee8836-abee-42a2-ba7c-f59a7c28aace";
    }
}
