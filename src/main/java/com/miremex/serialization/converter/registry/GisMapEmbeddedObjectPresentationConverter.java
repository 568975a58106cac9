/*
 * Adapts one model utility call to the old-model converter interface, exposing it as a conversion
 * step with a fixed identifier string.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;

/**
 * Delegates entirely to ModelUtilities.moveEOPsUnderGISMap and sends no conversion messages.
 */
public class GisMapEmbeddedObjectPresentationConverter implements IOldModelConverter
{
	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> messageConsumer)
	{
		ModelUtilities.moveEOPsUnderGISMap(model);
	}

	@Override
	public String getUuidStr()
	{
		// A fixed literal, so every instance of this converter reports the same identifier.
		return "af233c46-2e37-4dd0-a79f-cc6184140b1c";
	}
}
