/*
 * Renames the resumeTime parameter of material-handling TransporterFleet blocks to
 * delayToResumeMovement, keeping its value. It checks every embedded object of every class in the
 * model, edits the parameter object in place and logs nothing.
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

import java.util.function.Consumer;

/**
 * A parameter in TransporterFleet block is changed.
 * TF.resumeTime -> TF.delayToResumeMovement
 */
public class TransporterFleetResumeTimeConverter implements IOldModelConverter {

    private static final String TRANSPORTER_FLEET_NAME = "TransporterFleet";

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> conversionIssueReceiver) {
        for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
            for (OMEmbeddedObject e : aoc.getEmbeddedObjects()) {
                renameResumeTimeParam(e);
            }
        }
    }

    private void renameResumeTimeParam(OMEmbeddedObject embeddedObject) {
        // Null objects, objects without a class reference and classes outside the
        // material-handling package are all skipped without change.
        if (embeddedObject == null) {
            return;
        }
        OMClassReference classReference = embeddedObject.getAocReference();
        if (classReference == null || !"com.miremex.libraries.material_handling".equals(classReference.getPackageName())) {
            return;
        }
        if (TRANSPORTER_FLEET_NAME.equals(classReference.getElementName())) {
            OMParamNameValue resumeTimeParam = ModelUtilities.findParamNameValueByName(embeddedObject, "resumeTime");
            // A fleet block with no resumeTime parameter is left as it is; otherwise only the name
            // changes, so the stored code value carries over unchanged.
            if (resumeTimeParam != null) {
                resumeTimeParam.setName("delayToResumeMovement");
            }
        }
    }

    @Override
    public String getUuidStr() {
        return "840e9a0a-de98-4b7d-a172-f9bbda2d6b98";
    }
}
