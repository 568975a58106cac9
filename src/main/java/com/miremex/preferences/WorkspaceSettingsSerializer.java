/*
 * Process-wide singleton that reads and writes a workspace's settings as XML. load parses the
 * string with a non-validating JDOM builder and merges three sections into the workspace's
 * existing WorkspaceSettings. Those sections are open-model paths, export folders keyed by element
 * id, and custom properties decoded by serializers registered under their element names. save
 * passes the same serializer map to WorkspaceSettingsXMLGenerator, so a custom property survives a
 * round trip only if a serializer for its name is registered both when saving and when loading.
 * Registration changes a plain HashMap shared by every caller of the singleton.
 */
package com.miremex.preferences;

import static com.miremex.preferences.SettingsXmlTags.CUSTOM_PROPERTIES_TAG;
import static com.miremex.preferences.SettingsXmlTags.ELEMENT_ID_TAG;
import static com.miremex.preferences.SettingsXmlTags.EXPORT_FOLDER_TAG;
import static com.miremex.preferences.SettingsXmlTags.OPEN_MODEL_PATH_TAG;
import static com.miremex.preferences.SettingsXmlTags.PATH_TAG;

import com.miremex.objectmodel.elements.MiremexWorkspace;
import com.miremex.objectmodel.elements.WorkspaceSettings;
import com.miremex.serialization.SerializationException;
import com.xj.jdom.patch.PatchedJDOMFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class WorkspaceSettingsSerializer {

    private final SAXBuilder builder;
    private final Map<String, ICustomPropertySerializer> serializers;


    /**
     * volatile is needed for the double-checked locking below, so a thread that sees a non-null
     * reference also sees a fully constructed object.
     */
    private static volatile WorkspaceSettingsSerializer INSTANCE = null;

    //lazy init
    public static WorkspaceSettingsSerializer getInstance() {
        // Reading the volatile field once into a local keeps the common path to a single volatile
        // read with no lock.
        WorkspaceSettingsSerializer instance = INSTANCE;
        if (instance == null) {
            synchronized (WorkspaceSettingsSerializer.class) {
                // The field is read again under the lock because another thread may have created
                // the instance between the first check and acquiring the lock.
                instance = INSTANCE;
                if (instance == null) {
                    INSTANCE = instance = new WorkspaceSettingsSerializer();
                }
            }
        }
        return instance;
    }

    private WorkspaceSettingsSerializer() {
        serializers = new HashMap<String, ICustomPropertySerializer>();
        builder = new SAXBuilder();
        builder.setFactory(new PatchedJDOMFactory());
        builder.setValidation(false);
        builder.setIgnoringElementContentWhitespace(true);
    }


    // ------------------------------------------------------------------------------------------------------------------------------------------
    // 	public api
    // ------------------------------------------------------------------------------------------------------------------------------------------

    public void registerCustomPropertySerializer(final ICustomPropertySerializer serializer) {
        // The key is the serializer's own property name, and a later serializer with the same name
        // replaces the earlier one. load looks serializers up by element name and the generator
        // looks them up by property key.
        this.serializers.put(serializer.getCustomPropertyName(), serializer);
    }

    public void unregisterCustomPropertySerializer(final String customPropertyName) {
        this.serializers.remove(customPropertyName);
    }


    // ------------------------------------------------------------------------------------------------------------------------------------------
    // 	public api -- XML parsing
    // ------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * load the object with settings
     *
     * @param obj the object to load settings in
     * @param xml the xml with settings
     * @throws com.miremex.serialization.SerializationException if any problems with parsing xml occurred
     */
    @SuppressWarnings("unchecked")
    public void load(final MiremexWorkspace obj, final String xml) {
        Document doc;
        try {
            // Any parse failure, including the NullPointerException from a null xml, is printed
            // and wrapped in SerializationException, and the settings are left untouched.
            doc = this.builder.build(new StringReader(xml));
        } catch (Exception e) {
            e.printStackTrace();
            throw new SerializationException(e);
        }

        Element wssDOMElement = doc.getRootElement();

        final WorkspaceSettings settings = obj.getSettings();

        // This is a snapshot of the history before loading, and paths it already contains are
        // skipped.
        Set<String> presentedPaths = new HashSet<String>(settings.getOpenModelsHistory());
        List<Element> children = wssDOMElement.getChildren(OPEN_MODEL_PATH_TAG);

        // iterate in reverse order so that adding each path to the beginning keeps the original order
        ListIterator<Element> listIterator = children.listIterator(children.size());
        // If the XML lists A, B, C, the loop visits C, then B, then A, and puts each at the front,
        // so the history starts A, B, C ahead of the earlier entries.
        while (listIterator.hasPrevious()) {
            Element file = listIterator.previous();
            String path = file.getText();
            if (path != null && !presentedPaths.contains(path)) {
                settings.addModelFileToHistoryBeginning(path);
            }
        }
        for (Object o : wssDOMElement.getChildren(EXPORT_FOLDER_TAG)) {
            Element exportFolderElement = (Element) o;

            String elementIdBuffer = exportFolderElement.getChildText(ELEMENT_ID_TAG);

            // An export folder with no ElementId child is skipped silently.
            if (elementIdBuffer != null) {
                try {
                    Long elementId = Long.valueOf(elementIdBuffer);
                    // The variable is reused for the path only after the id parsed, so when
                    // parsing fails the message below still shows the bad id text.
                    elementIdBuffer = exportFolderElement.getChildText(PATH_TAG);
                    if (elementIdBuffer != null) {
                        // An entry with an id but no Path child is dropped.
                        settings.addToExportHistory(elementId, elementIdBuffer);
                    }
                } catch (NumberFormatException exception) {
                    System.err.println("WorkspaceSettingsParser.load(): couldnot parse export folder's element id: " + elementIdBuffer);
                }
            }

        }

        Element customPropChild = wssDOMElement.getChild(CUSTOM_PROPERTIES_TAG);
        if (customPropChild != null) {
            for (Element custom : (List<Element>) customPropChild.getChildren()) {
                // The element's name is the lookup key, matching the element name that
                // ObjectPropertySerializer writes. Properties with no registered serializer are
                // reported on stderr and left out of the settings.
                ICustomPropertySerializer serializer = serializers.get(custom.getName());
                if (serializer != null) {
                    settings.setCustomProperty(serializer.getCustomPropertyName(), serializer.deserialize(custom));
                } else {
                    System.err.println("WorkspaceSettingsSerializer.load(): no serializer found for custom property \"" + custom.getName() + "\"");
                }
            }
        }
    }

    /**
     * save workspace settings to xml string
     *
     * @param obj object with settings
     * @return xml string with settings
     */
    public String save(final MiremexWorkspace obj) {
        // The empty separator is non-null, so the generator uses it instead of the system line
        // separator, and the saved XML contains no line breaks between elements.
        final WorkspaceSettingsXMLGenerator generator = WorkspaceSettingsXMLGenerator.create("");
        return generator.generateXml(this.serializers, obj.getSettings());
    }

}
