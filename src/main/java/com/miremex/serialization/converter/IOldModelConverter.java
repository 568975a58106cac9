package com.miremex.serialization.converter;

import com.miremex.objectmodel.elements.OMModel;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * Basic static model converter. Converters applied to a model may perform their work either during model
 * deserialization (with use of {@link IOldXMLModelConverter}) or just before building the object model:
 * in this case they implement this interface.
 *
 * @see IOldModelConverterInfo
 */
@SuppressWarnings("ClassNamePrefixedWithPackageName")
public interface IOldModelConverter extends IOldModelConverterInfo
{
   /**
    * Performs the conversion of the given object model.
    * @param omModel the model in the state of the old object model
    * @param recordChangeToWorkspaceStructureCallback receives the changes to the workspace structure made by the conversion
    */
   void process(OMModel omModel, Consumer<ConversionLogEntry> recordChangeToWorkspaceStructureCallback);
}
