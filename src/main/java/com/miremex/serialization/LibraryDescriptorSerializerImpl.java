/*
 * Reads and writes library descriptors as UTF-8 XML. Reading parses the stream and rejects a null
 * or newer format version. It then hands the root element to a new reader context that carries the
 * product. Writing renders the library with the stored save version and edition. Read failures
 * surface as SerializationException, while write failures leave unchanged.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.ui.ModelDescriptor;
import com.miremex.util.Logger;
import com.miremex.xml.XMLParserFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class LibraryDescriptorSerializerImpl extends BasicOMSerializerImpl implements LibraryDescriptorSerializer {

    /**
     * write uses these defaults until setVersionToSave replaces them, and both values are stored
     * as given.
     */
    private ALPVersion versionToSave = ALPVersion.CURRENT_ALP_VERSION;
    private ModelDescriptor editionToSave = ModelDescriptor.DEFAULT;

    @Override
    public void setVersionToSave(ALPVersion version, ModelDescriptor edition) {
        this.versionToSave = version;
        this.editionToSave = edition;
    }

    @Override
    public OMLibrary read(InputStream input, String filePath) {

        try {
            SAXBuilder builder = XMLParserFactory.newParser();

            Document document = builder.build(input);
            Element root = document.getRootElement();

            // A null result here is treated below as an unknown version.
            ALPVersion version = ALPVersion.get(root.getAttributeValue("Version"));
            String mireMexVersion = root.getAttributeValue("MireMexVersion");
            // A missing MireMexVersion is reported as "-" and does not stop the read.
            if (mireMexVersion == null) {
                mireMexVersion = "-";
            } else {
                ModelDescriptor md = ModelDescriptor.parse(mireMexVersion);
                mireMexVersion = md.getVersionString();
            }

            // Only versions newer than the current one are refused; unlike the model reader there
            // is no lower bound.
            if (version == null || version.compareTo(ALPVersion.CURRENT_ALP_VERSION) > 0) {
                Logger.error("ERROR! version (%s) is unknown or not supported (currently supported versions are only up to %s)!", version, ALPVersion.CURRENT_ALP_VERSION);
                throw new SerializationException(version, mireMexVersion);
            }

            LibraryDescriptorReader ctx = newContext();

            return ctx.readLibrary(root, filePath);
        } catch (Throwable e) {
            // A SerializationException raised above passes through as is, while any other failure,
            // including a parse error, is wrapped once.
            if (e instanceof SerializationException) throw (SerializationException) e;
            throw new SerializationException(e);
        }
    }

    @Override
    public void write(OMLibrary library, OutputStream output) {
        try {
            LibraryDescriptorGenerator generator = new LibraryDescriptorGenerator();
            // Closing the writer also closes the caller's output stream.
            try (Writer writer = new OutputStreamWriter(output, StandardCharsets.UTF_8)) {
                writer.write(generator.generate(library, this.versionToSave, this.editionToSave));
            } catch (Exception e) {
                Logger.log(e);
                throw e;
            }
        } catch (Throwable e) {
            // A checked IOException from writing leaves this method unchanged, even though write
            // declares no exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    protected LibraryDescriptorReader newContext() {
        // Each read gets a new reader carrying the current product as its edition, so no state
        // carries over between files.
        final LibraryDescriptorReader ctx = new LibraryDescriptorReader();
        ctx.setEdition(getProduct());
        return ctx;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves as is. The RuntimeException
        // return type only lets callers write throw before the call.
        throw (T) thrown;
    }

}
