/*
 * Wraps the raw version text of a model file without parsing it, so any attribute value is kept
 * exactly and toString gives it back. DEFAULT is built from the version constant's string form.
 */
package com.miremex.ui;

import com.miremex.serialization.ALPVersion;

/**
 * Version of the IDE a model file was saved with: the MireMexVersion attribute of the file's root
 * element, such as "8.9.7". Its string form is the attribute value written back.
 */
public class ModelDescriptor {

    /**
     * The version this library writes, the same as the current model file format.
     */
    public static final ModelDescriptor DEFAULT = new ModelDescriptor(ALPVersion.CURRENT_ALP_VERSION.toString());

    private final String versionString;

    /**
     * The constructor is private, so instances come only from parse or DEFAULT.
     */
    private ModelDescriptor(String versionString) {
        this.versionString = versionString;
    }

    /**
     * Reads an attribute value. A missing attribute (null) gives null.
     */
    public static ModelDescriptor parse(String text) {
        return text == null ? null : new ModelDescriptor(text);
    }

    public String getVersionString() {
        return versionString;
    }

    @Override
    public String toString() {
        return versionString;
    }
}
