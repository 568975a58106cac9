/*
 * Extends the zero-id fix by re-reading the update time properties of data updating elements.
 * preprocessElement records each such element with its XML element and still passes every element
 * on to the parent. process re-parses the recorded time properties before running the inherited
 * processing. reset clears the local list and then the parent's state.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;
import com.miremex.serialization.BasicOMSerializerImpl;
import com.miremex.serialization.converter.AbstractFixZeroIdConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.javatuples.Pair;
import org.jdom2.Element;

@SuppressWarnings("unused")
public class FixZeroIdInRecurringEventPropertiesAndOthers extends AbstractFixZeroIdConverter
{
	private final List<Pair<IDataUpdatingElement, Element>> elementPairs = new ArrayList<>();

	@Override
	public void reset()
	{
		elementPairs.clear();
		super.reset();
	}

	@Override
	public void preprocessElement(OMAbstractModelElement element, Element xmlElement)
	{
		if (element instanceof IDataUpdatingElement castElement)
		{
			elementPairs.add(Pair.with(castElement, xmlElement));
		}
		super.preprocessElement(element, xmlElement);
	}

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> messageConsumer)
	{
		repairZeroIds(model);
		super.process(model, messageConsumer);
	}

	private void repairZeroIds(OMModel model)
	{
		// A single serializer serves all recorded pairs. Each call passes the model, the element's
		// update time properties and its recorded XML element to parseTimeProperties.
		BasicOMSerializerImpl serializer = new BasicOMSerializerImpl();
		for (Pair<IDataUpdatingElement, Element> entry : elementPairs)
		{
			serializer.parseTimeProperties(
					model, entry.getValue0().getUpdateTimeProperties(), entry.getValue1(), false);
		}
	}

	@Override
	public String getUuidStr()
	{
		return "1f005f88-e6d7-4bdc-81fa-3acf4c89cf64";
	}
}
