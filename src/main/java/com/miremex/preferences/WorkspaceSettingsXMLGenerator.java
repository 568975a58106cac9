/*
 * Writes workspace settings as an XML string by joining fixed text fragments with the values,
 * without building a DOM. The fragments are instance fields built at construction from a line
 * separator that create passes in through the static nl field. create is synchronized and resets
 * nl afterwards, so the separator reaches only the instance being built. generateXml writes
 * open-model paths, then export folders, then custom properties, in the shape that
 * WorkspaceSettingsSerializer.load reads.
 */
package com.miremex.preferences;

import static com.miremex.preferences.SettingsXmlTags.CUSTOM_PROPERTIES_TAG;
import static com.miremex.preferences.SettingsXmlTags.ELEMENT_ID_TAG;
import static com.miremex.preferences.SettingsXmlTags.EXPORT_FOLDER_TAG;
import static com.miremex.preferences.SettingsXmlTags.OPEN_MODEL_PATH_TAG;
import static com.miremex.preferences.SettingsXmlTags.PATH_TAG;

import com.miremex.objectmodel.elements.WorkspaceSettings;
import com.miremex.objectmodel.elements.util.StringUtilities;

import java.util.Map;

/**
 * Auxiliary class to generate xml for workspace settings manually
 */
public class WorkspaceSettingsXMLGenerator {
    protected static String nl;

    /**
     * When nl is null, which is its value outside create, the system line separator is used.
     */
    public final String NL = null == nl ? System.getProperties().getProperty("line.separator") : nl;

    /**
     * Field initializers run in declaration order, so NL is already set when these fragments are
     * built from it.
     */
    protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + this.NL + "<WorkspaceSettings>";
    protected final String TEXT_2 = NL + "<" + OPEN_MODEL_PATH_TAG + ">";
    protected final String TEXT_3 = "</" + OPEN_MODEL_PATH_TAG + ">";
    protected final String TEXT_4 = NL + "<" + EXPORT_FOLDER_TAG + ">" + this.NL + "<" + ELEMENT_ID_TAG + ">";
    protected final String TEXT_5 = "</" + ELEMENT_ID_TAG + ">" + this.NL + "<" + PATH_TAG + ">";
    protected final String TEXT_6 = "</" + PATH_TAG + ">" + this.NL + "</" + EXPORT_FOLDER_TAG + ">";
    protected final String TEXT_7 = "<" + CUSTOM_PROPERTIES_TAG + ">";
    protected final String TEXT_8 = "</" + CUSTOM_PROPERTIES_TAG + ">";
    protected final String TEXT_9 = NL + "</WorkspaceSettings>";

    /**
     * Create an instance of this code generator
     * using given line separator. By default system default separator is used
     */
    public static synchronized WorkspaceSettingsXMLGenerator create(final String lineSeparator) {
        // Setting nl, constructing, then clearing nl has to happen as one step under the class
        // lock; otherwise another thread's create could change the separator in between.
        nl = lineSeparator;
        WorkspaceSettingsXMLGenerator result = new WorkspaceSettingsXMLGenerator();
        nl = null;
        return result;
    }

    String generateXml(final Map<String, ICustomPropertySerializer> serializers, final WorkspaceSettings obj) {

        final StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append(this.TEXT_1);

        for (Object o : obj.getOpenModelsHistory()) {
            String s = (String) o;
            stringBuffer.append(this.TEXT_2);
            stringBuffer.append(StringUtilities.toCDATA(s));
            stringBuffer.append(this.TEXT_3);
        }

        for (Object o : obj.getExportedElementIds()) {
            Long l = (Long) o;
            stringBuffer.append(this.TEXT_4);
            // The id is written in decimal, which load reads back with Long.valueOf.
            stringBuffer.append(l);
            stringBuffer.append(this.TEXT_5);
            stringBuffer.append(StringUtilities.toCDATA(obj.getExportHistory(l)));
            stringBuffer.append(this.TEXT_6);
        }

        // With no custom properties, the CustomProperties element is left out entirely, and load
        // treats its absence as having nothing to read.
        if (!obj.getCustomProperties().isEmpty()) {
            stringBuffer.append(this.TEXT_7);
            for (Object o : obj.getCustomProperties().entrySet()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                ICustomPropertySerializer serializer = serializers.get(e.getKey());
                if (serializer != null) {
                    // Each serializer writes a complete element, so its output sits directly
                    // inside the CustomProperties element.
                    stringBuffer.append(serializer.serialize(e.getValue()));
                } else {
                    // A property without a serializer is reported and left out, so it will be
                    // missing after the settings are loaded again.
                    System.err.println(this.getClass().getSimpleName() + ": couldnot find appropriate serializer for custom property \"" + (String) e.getKey() + "\"");
                }
            }
            stringBuffer.append(this.TEXT_8);
        }

        stringBuffer.append(this.TEXT_9);
        return stringBuffer.toString();
    }
}
