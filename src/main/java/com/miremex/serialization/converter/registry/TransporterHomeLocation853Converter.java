package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.List;
import java.util.function.Consumer;

/**
 * Policies MP_RETURNS_TO_HOME and MP_RETURNS_TO_HOME_IF_NO_OTHER_TASKS
 * are replaced with a new one, MP_RETURNS_TO_NEAREST_HOME.
 * Adjust ReleaseTransporter and MoveByTransporter blocks accordingly.
 * Also make sure that the moving policy is always set:
 * fill in MP_RETURNS_TO_NEAREST_HOME if it was found to be missing or empty.
 */
public class TransporterHomeLocation853Converter implements IOldModelConverter {

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> conversionIssueReceiver) {
        // Only ReleaseTransporter and MoveByTransporter blocks from the material handling library
        // are changed. Other element names fall through the switch untouched.
        model.getActiveObjectClasses().stream()
             .flatMap(omaoc -> omaoc.getEmbeddedObjects().stream())
             .filter(oeo -> oeo.getAocReference().getPackageName().equals("com.miremex.libraries.material_handling"))
             .forEach(oeo -> {
                 switch (oeo.getAocReference().getElementName()) {
                     case "ReleaseTransporter":
                         replaceParamPolicy(oeo, "movingPolicy", "returnPolicy");
                         break;
                     case "MoveByTransporter":
                         replaceParamPolicy(oeo, "releaseMovingPolicy", "releaseReturnPolicy");
                         break;
                 }
             });
    }

    /**
     * Maps the old policy codes. A missing or empty policy becomes MP_RETURNS_TO_NEAREST_HOME.
     * MP_RETURNS_TO_HOME_IF_NO_OTHER_TASKS becomes nearest home without a return policy.
     * MP_RETURNS_TO_HOME becomes nearest home plus an RP_EACH_TIME return policy. Any other code
     * is kept as it is.
     */
    private void replaceParamPolicy(OMEmbeddedObject releaseTransporter, String paramName, String paramNameForReturnPolicy) {
        OMParamNameValue movingPolicy = ModelUtilities.findParamNameValueByName(releaseTransporter, paramName);
        if (movingPolicy == null) {
            // if there is no such parameter, make sure to set the new MP_RETURNS_TO_NEAREST_HOME policy and exit
            List<OMParamNameValue> params = releaseTransporter.getParamNameValues();
            var newParam = new ParamNameValue(
                    paramName,
                    new CodeValue("self.MP_RETURNS_TO_NEAREST_HOME"),
                    null
            );
            params.add(newParam);
            // The list is set back after adding, so the new parameter is stored whether or not the
            // getter returns a copy.
            releaseTransporter.setParamNameValues(params);
        } else {
            // if parameter is empty, set it to MP_RETURNS_TO_NEAREST_HOME policy
            if (ModelUtilities.isEmpty(movingPolicy.getValue())) {
                movingPolicy.setValue(new CodeValue("self.MP_RETURNS_TO_NEAREST_HOME"));
                return;
            }
            if (movingPolicy.getValue().getCode().equals("self.MP_RETURNS_TO_HOME_IF_NO_OTHER_TASKS")) {
                // replaced with MP_RETURNS_TO_NEAREST_HOME without a return policy
                movingPolicy.setValue(new CodeValue("self.MP_RETURNS_TO_NEAREST_HOME"));
            } else if (movingPolicy.getValue().getCode().equals("self.MP_RETURNS_TO_HOME")) {
                // replaced with MP_RETURNS_TO_NEAREST_HOME with return policy RP_EACH_TIME
                movingPolicy.setValue(new CodeValue("self.MP_RETURNS_TO_NEAREST_HOME"));
                // The return policy is added as a new parameter entry under
                // paramNameForReturnPolicy.
                List<OMParamNameValue> params = releaseTransporter.getParamNameValues();
                var newParam = new ParamNameValue(
                        paramNameForReturnPolicy,
                        new CodeValue("self.RP_EACH_TIME"),
                        null
                );
                params.add(newParam);
                releaseTransporter.setParamNameValues(params);
            }
        }

    }

    @Override
    public String getUuidStr() {
        return "c13fe5ac-6466-446e-886a-12df1431b1eb";
    }
}
