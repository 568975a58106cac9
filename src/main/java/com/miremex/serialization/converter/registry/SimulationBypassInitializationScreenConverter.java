package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMModel;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * Disables the bypass-initial-screen property of all simulation experiments
 * for the models that are being migrated.
 */
public class SimulationBypassInitializationScreenConverter implements IOldModelConverter {
    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> conversionIssueReceiver) {
        // Sets false on every simulation experiment whatever its current value, so running this
        // converter twice gives the same result.
        model.getSimulationExperiments().forEach(e -> e.setBypassInitialScreen(false));
    }

    @Override
    public String getUuidStr() {
        return "045aeb5f-1087-4ac7-9702-a49404e7f7e8";
    }
}
