/*
 * Upgrades lift controllers of the material handling library by giving each one a mainLanding
 * parameter. process scans the animation layer elements listed directly in each AOC. processLift
 * keeps only controllers whose class reference is LiftDescriptor in
 * com.miremex.libraries.material_handling. addMainLandingParam derives the new value from the old
 * useAsLiftPosition parameter and appends it to the controller's parameter list. getUuidStr
 * returns a fixed identifier string for this converter.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.markup.material.Lift;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.List;
import java.util.function.Consumer;

public class Lift845Converter implements IOldModelConverter {

  /**
   * Simple class name the controller's class reference must carry; it is compared only after the
   * package name has matched.
   */
  private static final String liftDescriptorName = "LiftDescriptor";

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> issueConsumer) {
    // find all lifts in all AOCs on the model's top-level
    for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
      for (OMAbstractAnimationLayerElement element : aoc.getAnimationLayerElements()) {
        if (element instanceof Lift) {
          processLift((Lift)element);
        }
      }
    }
  }

  private void processLift(Lift lift) {
    OMEmbeddedObject controller = lift.getLibraryController();
    OMClassReference aocRef = controller.getAocReference();
    // A controller with no class reference, or one from another package, is left untouched; the
    // null check comes first because the package test dereferences aocRef.
    if (aocRef == null || !"com.miremex.libraries.material_handling".equals(aocRef.getPackageName())) {
      return;
    }
    if (liftDescriptorName.equals(aocRef.getElementName())) {
      addMainLandingParam(controller);
    }
  }

  /**
   * Adds parameter "mainLanding" to the parameter list of the lift controller.
   * Default value is true if the parameter useAsLiftPosition is completely empty,
   * otherwise the negation of useAsLiftPosition.
   */
  private void addMainLandingParam(OMEmbeddedObject controller) {
    OMParamNameValue useAsLiftPositionPNV = ModelUtilities
        .findParamNameValueByName(controller, "useAsLiftPosition");

    // Default used when useAsLiftPosition is missing or its value is empty.
    CodeValue isMainLanding = new CodeValue("true");

    if (useAsLiftPositionPNV != null && !ModelUtilities.isEmpty(useAsLiftPositionPNV.getValue())) {
      String useAsLiftPositionCode = useAsLiftPositionPNV.getValue().getCode();
      // Literal booleans are inverted directly, ignoring case and surrounding spaces, so " TRUE "
      // gives false; any other expression such as a || b becomes !(a || b), where the parentheses
      // negate the whole expression rather than only its first operand.
      if ("true".equalsIgnoreCase(useAsLiftPositionCode.trim())) {
        isMainLanding = new CodeValue("false");
      } else if ("false".equalsIgnoreCase(useAsLiftPositionCode.trim())) {
        isMainLanding = new CodeValue("true");
      } else {
        isMainLanding = new CodeValue("!(" + useAsLiftPositionCode + ")");
      }
    }

    // The new entry is appended to the list the controller returns, and that same list is then
    // passed back through setParamNameValues.
    List<OMParamNameValue> paramList = controller.getParamNameValues();
    paramList.add(new ParamNameValue("mainLanding", isMainLanding, null));
    controller.setParamNameValues(paramList);
  }

  @Override
  public String getUuidStr() {
    return "d55f9fb6-86bb-45ea-9db1-79cecfa0ce91";
  }
}
