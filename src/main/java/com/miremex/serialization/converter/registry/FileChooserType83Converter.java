/*
 * Restores the type and filters of file choosers from the raw XML in two phases. preprocessElement
 * records each file chooser together with its XML element while the model is read. process later
 * reads the ExtendedProperties child of each recorded element. reset empties the list, so process
 * handles only the choosers recorded since the last reset.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.controls.FileChooserTypeEnum;
import com.miremex.objectmodel.elements.graphical.controls.OMFileChooser;
import com.miremex.serialization.SerializationUtils;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.javatuples.Pair;
import org.jdom2.Element;

public class FileChooserType83Converter implements IOldModelConverter, IOldXMLModelConverter
{
	private final List<Pair<OMFileChooser, Element>> chooserEntries = new ArrayList<>();

	@Override
	public void preprocessElement(OMAbstractModelElement element, Element elementElement)
	{
		if (element instanceof OMFileChooser chooser)
		{
			chooserEntries.add(Pair.with(chooser, elementElement));
		}
	}

	@Override
	public void reset()
	{
		chooserEntries.clear();
	}

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> messageConsumer)
	{
		for (Pair<OMFileChooser, Element> entry : chooserEntries)
		{
			OMFileChooser chooser = entry.getValue0();
			Element extendedProperties = entry.getValue1().getChild("ExtendedProperties");
			// SAVE becomes DOWNLOAD and OPEN becomes UPLOAD; any other raw value throws
			// IllegalArgumentException carrying that value.
			SerializationUtils.parseObject(extendedProperties, "Type", rawType -> switch (rawType)
			{
				case "SAVE" -> FileChooserTypeEnum.DOWNLOAD;
				case "OPEN" -> FileChooserTypeEnum.UPLOAD;
				default -> throw new IllegalArgumentException(rawType);
			}, chooser::setType);

			// Each MapPair contributes its Second text prefixed with a dot, and the parts are
			// joined by a comma and a space: Second values csv and txt give ".csv, .txt", and no
			// MapPair children give an empty string.
			String filters = extendedProperties.getChildren("MapPair").stream()
					.map(mapPairEl ->
					{
						String nameOfType = mapPairEl.getChildText("Second");
						return new StringBuilder().append(".").append(nameOfType);
					})
					.collect(Collectors.joining(", "));
			chooser.setFilters(filters);
		}
	}

	@Override
	public String getUuidStr()
	{
		return "3f69ef3d-706e-41a6-8af0-11658c5eef68";
	}
}
