/*
 * Copies the shelf count and shelf height of rack storages from their library controller's
 * parameters into the storage's own properties. process streams the direct children of every level
 * of every active object class and keeps the rack storages. For each one it reads the controller's
 * parameter list once. Failures are contained per storage: a bad value logs an entry for that
 * storage, and the next storage is still converted.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.UnitValue;
import com.miremex.objectmodel.elements.graphical.markup.material.RackStorage;
import com.miremex.objectmodel.elements.units.LengthUnits;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionMessageType;
import com.miremex.ui.ConverterMessages;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

public class RackShelfConverter implements IOldModelConverter {
    @Override
    public String getUuidStr() {
        return "91990287-4edf-4e38-aa6c-66d0e906807b";
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> issueManager) {
        model.getActiveObjectClasses()
                .stream()
                .flatMap(omaoc -> omaoc.getLevels().stream())
                .flatMap(level -> level.getChildren().stream())
                .filter(e -> (Object) e instanceof RackStorage)
                .map(e -> (RackStorage) (Object) e)
                .forEach(storage -> {
                    try {
                        for (OMParamNameValue paramNameValue : storage.getLibraryController().getParamNameValues()) {
                            ICodeValue codeValue = paramNameValue.getValue();
                            // Parameters with no value are skipped, and names other than the two
                            // handled below fall through the switch unchanged.
                            if (codeValue == null) {
                                continue;
                            }

                            switch (paramNameValue.getName()) {
                                case "numberOfShelves":
                                    // The value must be a CodeValue holding an integer: "4" sets 4
                                    // shelves, while "4.5" throws and ends the loop for this
                                    // storage.
                                    storage.setNumberOfShelves(Integer.parseInt(((CodeValue)codeValue).getCode()));
                                    break;
                                case "shelfHeight":
                                    CodeUnitValue shelfHeightCodeUnitValue = (CodeUnitValue)codeValue;
                                    double shelfHeightValue = Double.parseDouble(shelfHeightCodeUnitValue.getValue().getCode());
                                    // Height keeps the stored unit, so code "2.5" with a length
                                    // unit becomes UnitValue(2.5, that unit); a value that is not
                                    // a CodeUnitValue, or a unit that is not a LengthUnits,
                                    // throws.
                                    storage.setShelfHeight(new UnitValue(shelfHeightValue, (LengthUnits) shelfHeightCodeUnitValue.getUnit()));
                                    break;
                            }
                        }
                    } catch (Exception ex) {
                        // Any exception stops the remaining parameters of this storage, keeps the
                        // settings already applied to it, and reports one entry against it.
                        issueManager.accept(new ConversionLogEntry(
                                model,
                                ConversionMessageType.MODEL_CONVERSION,
                                storage,
                                ConverterMessages.iconFile32Message
                        ));
                    }
                });
    }
}
