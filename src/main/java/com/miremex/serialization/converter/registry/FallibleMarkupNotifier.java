/*
 * Copies the onFailed and onRepaired code of library-controlled markup elements into each
 * element's description, after a marker line. It walks the markup of every active object class and
 * keeps the elements that implement ILibraryControlledElement. For each one it calls
 * appendParamToDescription once per parameter, and any element whose description changed gets
 * exactly one log entry.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.graphical.markup.ILibraryControlledElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConversionMessageType;
import com.miremex.ui.ConverterMessages;

import java.util.function.Consumer;

public class FallibleMarkupNotifier implements IOldModelConverter
{
	private static final String removedOnFailedNote =
			System.lineSeparator() + "-------------//OnFailed REMOVED CODE//-------------" + System.lineSeparator();

	private static final String onFailedParamName = "onFailed";

	private static final String removedOnRepairedNote =
			System.lineSeparator() + "-------------//onRepaired REMOVED CODE//-------------" + System.lineSeparator();

	private static final String onRepairedParamName = "onRepaired";

	@Override
	public void process(OMModel model, Consumer<ConversionLogEntry> messageConsumer)
	{
		model.getActiveObjectClasses()
				.stream()
				.<OMAbstractMarkup>flatMap(aoc -> ModelUtilities.getMarkupElements(aoc, true).stream())
				.filter(element ->
						element instanceof ILibraryControlledElement)
				.forEach(markup ->
				{
					// The non-short-circuit | makes both calls run, so onRepaired is still
					// appended when onFailed already changed the description; with || the second
					// call would be skipped whenever the first returned true.
					if (appendParamToDescription(markup, onFailedParamName, removedOnFailedNote) |
							appendParamToDescription(markup, onRepairedParamName, removedOnRepairedNote))
					{
						messageConsumer.accept(new ConversionLogEntry(model, ConversionMessageType.MODEL_CHANGED, markup,
								ConverterMessages.LIBRARY_CODE_MOVED_TO_DESCRIPTION));
					}
				});
	}

	/**
	 * adds param value to the description
	 */
	private boolean appendParamToDescription(OMAbstractMarkup element, String paramName, String removedNote)
	{
		OMParamNameValue param = ModelUtilities.findParamNameValueByName(
				((ILibraryControlledElement) element).getLibraryController(), paramName);
		// A missing parameter, or a null or blank value, leaves the description untouched and
		// returns false, so no log entry results from it.
		if (param != null && param.getValue() != null && !param.getValue().toString().isBlank())
		{
			String paramValue = param.getValue().toString();

			String description = element.getDescription();
			// For description D and onFailed value x this yields D, a line break, the OnFailed
			// marker, a line break, then x. When both parameters are set, the onRepaired block
			// follows the onFailed block.
			element.setDescription(description + removedNote + paramValue);

			return true;
		}
		return false;
	}

	@Override
	public String getUuidStr()
	{
		return "51d7b5ce-5664-4750-b1a0-fabcdc31e49a";
	}
}
