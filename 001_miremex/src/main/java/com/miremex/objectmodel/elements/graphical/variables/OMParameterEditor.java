package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.units.AngleUnits;

import java.util.List;

public interface OMParameterEditor extends OMAbstractModelElement {

    void removeHideCondition(OMHideCondition hideCondition);

    void setLabel(String label);

    void setEditorControlType(EditorControlEnum editorControlType);

    void setRequiredParameter(Boolean requiredParameter);

    void setPredefParamValues(List<OMPredefParamValue> predefParamValues);

    void setMinSliderValue(String minSliderValue);

    void setMaxSliderValue(String maxSliderValue);

    void setCustomFilter(EditorControlCustomFilterEnum customFilter);

    void setAngleUnits(AngleUnits angleUnits);

    void setDelimeterType(DelimeterType delimeterType);

    void setStartSectionWithName(String startSectionWithName);

    void setHideConditionsTree(OMLogicalTreeNode<OMHideCondition> hideConditionsTree);
}
