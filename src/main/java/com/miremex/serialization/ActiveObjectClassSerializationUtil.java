/*
 * Reads the common fields of a model element, Id, Name, Description and ExcludeFromBuild, from the
 * child tags of a JDOM element.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.util.StringUtilities;

import org.jdom.Element;

/**
 * Reads model elements from an old JDOM element of a model file.
 */
public class ActiveObjectClassSerializationUtil {

    private ActiveObjectClassSerializationUtil() {
    }

    /**
     * The fields every model element is saved with, as the model loader reads them: Id, Name,
     * Description and ExcludeFromBuild. A missing description is read as empty.
     */
    public static void parseAMEAttributes(AbstractModelElement element, Element from) {
        String id = from.getChildText("Id");
        if (id != null) {
            // A malformed Id throws NumberFormatException, which nothing here catches.
            element.setId(Long.parseLong(id));
        }
        String name = from.getChildText("Name");
        if (name != null) {
            element.setName(name);
        }
        String description = from.getChildText("Description");
        // The description is always set, and its line breaks are normalized to LF.
        element.setDescription(StringUtilities.fixLineSeparators(description == null ? "" : description));
        String excludeFromBuild = from.getChildText("ExcludeFromBuild");
        if (excludeFromBuild != null) {
            // Any text other than "true", ignoring case, reads as false.
            element.setExcludeFromBuild(Boolean.parseBoolean(excludeFromBuild));
        }
    }
}
