/*
 * Moves embedded object presentations that sit directly among an active object class's graphical
 * children into a level. If the class has exactly one level, the presentations go into it and
 * nothing is logged. Otherwise a new level is created with a unique name, attached to the class
 * and to the model, filled with the presentations, and the change is logged. moveElementsToLevel
 * does the detach-and-attach step in both cases, and uniqueLevelName derives the new name from the
 * existing levels.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.markup.Level;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConversionMessageType;
import com.miremex.ui.ConverterMessages;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

public class EmbeddedObjectPresentationOutsideLevelConverter implements IOldModelConverter {

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> messageConsumer) {
        for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
            var presentations = aoc.getGraphicalChildren().stream()
                    .filter(OMEmbeddedObjectPresentation.class::isInstance)
                    .map(OMEmbeddedObjectPresentation.class::cast)
                    .toList();
            // Classes with no top-level presentations are skipped, so a level is created only when
            // there is something to move into it.
            if (presentations != null && !presentations.isEmpty()) {
                Collection<OMLevel> levels = aoc.getLevels();
                // Classes with zero levels and classes with two or more levels both take the else
                // branch and get a new level.
                if (levels.size() == 1) {
                    moveElementsToLevel(presentations, aoc, levels.iterator().next());
                } else {
                    OMLevel level = OM8.newAME(OMLevel.class, aoc);
                    // The name is computed before the new level is added to the class in the steps
                    // below.
                    String levelName = uniqueLevelName(levels);
                    level.setName(levelName);
                    aoc.addModelElement(level);
                    ((Level) level).setSourceModel(model);
                    moveElementsToLevel(presentations, aoc, level);
                    messageConsumer.accept(new ConversionLogEntry(model, ConversionMessageType.MODEL_CHANGED, level,
                            ConverterMessages.PRESENTATIONS_MOVED_TO_NEW_LEVEL, aoc.getName(), levelName));
                }
            }
        }
    }

    private static void moveElementsToLevel(List<OMEmbeddedObjectPresentation> presentations,
                                            OMActiveObjectClass aoc, OMLevel level) {
        presentations.forEach(presentation -> {
            // Each presentation is detached from the class first and then added to the level, in
            // list order.
            aoc.removeModelElement(presentation);
            level.addModelElement(presentation);
        });
    }

    /**
     * Returns "agentPresentation" if that name is free. Otherwise it appends the smallest positive
     * integer not yet in use: with existing names agentPresentation and agentPresentation1, i
     * stops at 2 and the result is agentPresentation2.
     */
    private static String uniqueLevelName(Collection<OMLevel> levels) {
        String levelName = "agentPresentation";
        if (levels != null && !levels.isEmpty()) {
            HashSet<String> levelNames = new HashSet<>(levels.stream().map(OMAbstractModelElement::getName).toList());
            if (levelNames.contains(levelName)) {
                int i = 1;
                while (levelNames.contains(levelName + i)) {
                    i++;
                }
                levelName += i;
            }
        }
        return levelName;
    }

    @Override
    public String getUuidStr() {
        return "92afa9c7-cb47-45df-8559-1b947cbeacee";
    }
}
