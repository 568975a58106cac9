/*
 * Declares stream-based model saving and loading. read returns a LoadedModel, so conversion to the
 * current format is a separate later step. The setters fix the version check, save format, product
 * and converter registry before use.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.OMModel;
import com.miremex.serialization.converter.IOldALPConverterRegistry;
import com.miremex.ui.ModelDescriptor;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.BiConsumer;

public interface ObjectModelSerializer {

    void write(OMModel model, OutputStream output);

    LoadedModel read(InputStream input, String modelName, String filePath);

    void setAlpVersionValidator(BiConsumer<ALPVersion, ModelDescriptor> validator);

    void setVersionToSave(ALPVersion version, ModelDescriptor edition);

    void setProduct(Product product);

    void setOldALPConverterRegistry(IOldALPConverterRegistry registry);
}
