/*
 * Element names shared by the settings reader and writer, so both sides of the XML format use the
 * same tags.
 */
package com.miremex.preferences;

interface SettingsXmlTags {

    public static final String OPEN_MODEL_PATH_TAG = "OpenModelPath";
    public static final String EXPORT_FOLDER_TAG = "ExportFolder";
    public static final String ELEMENT_ID_TAG = "ElementId";
    public static final String PATH_TAG = "Path";
    public static final String CUSTOM_PROPERTIES_TAG = "CustomProperties";
}
