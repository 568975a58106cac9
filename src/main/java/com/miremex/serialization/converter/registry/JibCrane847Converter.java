/*
 * Fills in default speed values on Crane library controllers where the trolley, lifting or
 * rotation speed parameter exists but has no value. process visits each animation layer element of
 * every agent class and passes each Crane to setDefaultSpeeds, which scans the controller's
 * parameters once and changes them in place.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.markup.material.Crane;
import com.miremex.objectmodel.elements.units.RotationSpeedUnits;
import com.miremex.objectmodel.elements.units.SpeedUnits;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

public class JibCrane847Converter implements IOldModelConverter {

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> consumer) {
    for(OMActiveObjectClass aoc : model.getActiveObjectClasses())
    {
      for(OMAbstractAnimationLayerElement el : aoc.getAnimationLayerElements())
      {
        if(el instanceof Crane)
        {
          setDefaultSpeeds((Crane) el);
        }
      }
    }
  }

  /**
   * Fills only parameters that are present with a null value: 0.5 m/s for trolley and lifting
   * speed, and 10 degrees per second for rotation. Values already set are kept, and absent
   * parameters are not added.
   */
  private void setDefaultSpeeds(Crane el)
  {
    // Each parameter is tested on its own. If a name appears twice and both entries are null, both
    // get the default.
    for (OMParamNameValue param : el.getLibraryController().getParamNameValues()) {
      // compareTo == 0 is an exact, case-sensitive name match.
      if (param.getName().compareTo("trolleySpeed") == 0 && param.getValue() == null) {
        CodeUnitValue speedCUV = new CodeUnitValue("0.5", SpeedUnits.MPS);
        // A new CodeUnitValue is built for each matching parameter, so the filled parameters never
        // share one value object.
        param.setValue(speedCUV);
      } else if (param.getName().compareTo("liftingSpeed") == 0 && param.getValue() == null ) {
        CodeUnitValue speedCUV = new CodeUnitValue("0.5", SpeedUnits.MPS);
        param.setValue(speedCUV);
      } else if (param.getName().compareTo("rotationSpeed") == 0 && param.getValue() == null) {
        // Rotation uses a rotation unit instead of the linear SpeedUnits, so the code text "10" is
        // read as 10 degrees per second, not 10 m/s.
        CodeUnitValue rotationSpeedCUV = new CodeUnitValue("10", RotationSpeedUnits.DEG_PER_SECOND);
        param.setValue(rotationSpeedCUV);
      }
    }
  }

  @Override
  public String getUuidStr() {
    return "6d208120-6c7a-45a6-b411-402f18890d9b";
  }
    
}
