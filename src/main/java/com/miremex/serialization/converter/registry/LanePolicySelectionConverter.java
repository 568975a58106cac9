package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 *  Converter updates old road models with respect to new lane select logic in road related agents:
 *  - go through all agents that have related lane select logic
 *  - if old model has enabled or unspecified "isRandomLane" param then new model should have laneSelectionPolicy with self.LANE_RANDOM
 *  - if old model has disabled "isRandomLane" param then new model should have laneSelectionPolicy with self.LANE_EXPLICITLY
 *  - CarMoveTo agents get default lane selection params
 */
public class LanePolicySelectionConverter implements IOldModelConverter {

  private static final String CHANGE_SELECTION_POLICY_PARAM = "changeSelectionPolicy";
  private static final String LANE_SELECTION_POLICY_PARAM = "laneSelectionPolicy";
  private static final String LANE_INDEX_PARAM = "laneIndex";
  private static final String IS_RANDOM_LANE_PARAM = "isRandomLane";
  private static final String LANE_RANDOM_VALUE = "self.LANE_RANDOM";
  private static final String LANE_EXPLICITLY_VALUE = "self.LANE_EXPLICITLY";

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> consumer) {
    List<OMEmbeddedObject> carSourcesA = new ArrayList<>();
    List<OMEmbeddedObject> carMoveTosC = new ArrayList<>();
    // Only road library blocks are collected. CarSource and CarEnter get a policy derived from
    // isRandomLane, and CarMoveTo gets default parameters.
    model.getActiveObjectClasses().stream()
        .flatMap(aoc->aoc.getEmbeddedObjects().stream())
        .filter(o->o.getAocReference() != null && o.getAocReference().getPackageName().equals("com.miremex.libraries.road"))
        .forEach(o->{
          String elementName = o.getAocReference().getElementName();
          if ("CarSource".equals(elementName)
                  || "CarEnter".equals(elementName)) {
            carSourcesA.add(o);
          } else {
            if ("CarMoveTo".equals(elementName)) {
              carMoveTosC.add(o);
            }
          }
      });

    // Set when any source anywhere in the model uses explicit lanes. It then applies to every
    // CarMoveTo, not only those fed by that source.
    boolean isAnyCarSourceD = false;
    for(OMEmbeddedObject a: carSourcesA) {
      //check isRandomLane location param and get it's boolean value
      boolean isRandomLane = true; //it's true by default if not specified
      // If the parameter appears more than once, the last non-null one wins. A value that is not a
      // CodeValue keeps the default true.
      for(OMParamNameValue pnv : a.getParamNameValues()) {
        if(IS_RANDOM_LANE_PARAM.equals(pnv.getName()) && pnv.getValue() != null) {
          ICodeValue value = pnv.getValue();
          if(value instanceof CodeValue) {
            CodeValue cv = (CodeValue) value;
            // parseBoolean accepts "true" in any letter case and returns false for anything else.
            // An expression such as "flag" therefore leads to LANE_EXPLICITLY.
            isRandomLane = Boolean.parseBoolean(cv.getCode());
          }
        }
      }

      //add lanePolicySelection param based on isRandom lane
      List<OMParamNameValue> pList = new ArrayList<>(a.getParamNameValues());
      String policyValue = isRandomLane ? LANE_RANDOM_VALUE : LANE_EXPLICITLY_VALUE;
      if(!isRandomLane)
        isAnyCarSourceD = true;
      // The new parameter is appended to a copy, which is then set back. The third argument is
      // left null.
      pList.add(new ParamNameValue(LANE_SELECTION_POLICY_PARAM, new CodeValue(policyValue), null));
      a.setParamNameValues(pList);
    }

    // add default values of the new params
    for(OMEmbeddedObject c: carMoveTosC) {
      List<OMParamNameValue> pList = new ArrayList<>(c.getParamNameValues());
      pList.add(new ParamNameValue(LANE_SELECTION_POLICY_PARAM, new CodeValue(LANE_RANDOM_VALUE), null));
      pList.add(new ParamNameValue(LANE_INDEX_PARAM, new CodeValue("0"), null));
      // Stored as the code text "true" or "false".
      pList.add(new ParamNameValue(CHANGE_SELECTION_POLICY_PARAM, new CodeValue(Boolean.toString(isAnyCarSourceD)), null));
      c.setParamNameValues(pList);
    }
  }

  @Override
  public String getUuidStr() {
    return "0a27038a-0f3a-48bb-b235-4a44066a1402";
  }
}
