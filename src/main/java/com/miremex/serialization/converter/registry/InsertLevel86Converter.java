/*
 * Gives every agent without a current level exactly one current level. It creates and adds a new
 * level when the agent has none; otherwise it selects the existing level whose Z is closest to
 * zero.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.Comparator;
import java.util.function.Consumer;

public class InsertLevel86Converter implements IOldModelConverter {

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> log) {
    model.getActiveObjectClasses().stream()
        .filter(a -> a.getCurrentLevel() == null) //skip those that already have a current level
        .forEach(a -> {
          if (a.getLevels().isEmpty()) {
            OMLevel newLevel = OM8.newAME(OMLevel.class, a);
            a.addModelElement(newLevel);
            a.setCurrentLevel(newLevel);
          } else {
            // Compares absolute Z values; for example, levels at Z -300 and 100 give 100 as the
            // current level.
            a.getLevels().stream().min(Comparator.comparingDouble(l->Math.abs(l.getZ())))
            .ifPresent(a::setCurrentLevel);
          }
        });
  }


  @Override
  public String getUuidStr() {
    return "f3d5ccdc-1bb3-466f-871d-f6b92a26cbb4";
  }
}
