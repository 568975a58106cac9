package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMMethodArgument;
import com.miremex.objectmodel.elements.references.IItemReferencable;
import com.miremex.objectmodel.elements.references.OMDimensionReference;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.UnitType;

import java.util.List;

public interface OMParameter extends IItemReferencable, OMVariable {

    String getType();

    void setType(String type);

    void setSaveInSnapshot(Boolean saveInSnapshot);

    void setArguments(List<OMMethodArgument> arguments);

    void setSystemDynamicsArray(boolean systemDynamicsArray);

    ModificatorEnum getModificator();

    void setModificator(ModificatorEnum modificator);

    void setDimensionReferences(List<OMDimensionReference> dimensionReferences);

    void setOnChangeCode(String onChangeCode);

    OMParameterEditor getParamEditor();

    void setUnitType(UnitType unitType);

    void setUnitOfValue(IUnitEnum unitOfValue);

    void setDefaultValue(ICodeValue defaultValue);
}
