package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.controls.FileChooser;
import com.miremex.objectmodel.elements.graphical.controls.FileChooserTypeEnum;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.shapes.Group;
import com.miremex.objectmodel.elements.util.ModelDefaultValues;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConversionMessageType;

import java.util.Objects;
import java.util.function.Consumer;

public class FileChooserAndEOSpeed83Converter implements IOldModelConverter {
    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> messageConsumer) {
        ModelUtilities.visitChildrenDeep(model.getContainers(),
                element -> element instanceof OMAbstractContainerElement || element instanceof OMLevel || element instanceof Group,
                element -> {
                    if (element instanceof FileChooser chooser) {
                        if (chooser.getType() == FileChooserTypeEnum.DOWNLOAD) {
                            var message = "Refactoring needed! The file should be prepared before the actual download using file chooser.";
                            messageConsumer.accept(new ConversionLogEntry(model, ConversionMessageType.MODEL_CHANGED,
                                    chooser, message));
                            // The log entry is written for every download chooser; only the
                            // rewrite depends on the action code holding code.
                            if (StringUtilities.containsCode(chooser.getActionCode())) {
                                chooser.setActionCode(
                                        "// TODO " + message + StringUtilities.NL +
                                                "/*" + StringUtilities.NL +
                                                chooser.getActionCode() + StringUtilities.NL +
                                                "*/"
                                );
                            }
                        }
                    } else if (element instanceof OMEmbeddedObject eo) {
                        // Objects.equals tolerates a null speed code, and only an exact match with
                        // the default is cleared.
                        if (Objects.equals(eo.getInitialSpeedCode(), ModelDefaultValues.DEFAULT_AGENT_VELOCITY_CODE_UNIT_VALUE)) {
                            eo.setInitialSpeedCode(null);
                        }
                    }
                });
    }

    @Override
    public String getUuidStr() {
        return "3f6fe405-e047-4304-91d6-6eee206d1106";
    }
}
