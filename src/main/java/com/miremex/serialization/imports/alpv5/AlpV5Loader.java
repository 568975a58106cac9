package com.miremex.serialization.imports.alpv5;

import com.miremex.objectmodel.elements.Model;

/**
 * Imports a model file of version 5 (MireMexVersion 5.x or older) as a model of the current
 * object model.
 */
public abstract class AlpV5Loader {

    /**
     * The model the file at pathname holds; a file it cannot import is refused with a
     * SerializationException.
     */
    public abstract Model read(String pathname);
}
