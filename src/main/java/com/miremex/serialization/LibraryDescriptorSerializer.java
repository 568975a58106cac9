/*
 * Declares how library descriptors are written to and read from streams, and how the save version,
 * edition and product are set beforehand.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.ui.ModelDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

public interface LibraryDescriptorSerializer {

    void write(OMLibrary library, OutputStream output);

    OMLibrary read(InputStream input, String filePath);

    void setVersionToSave(ALPVersion version, ModelDescriptor edition);

    void setProduct(Product product);
}
