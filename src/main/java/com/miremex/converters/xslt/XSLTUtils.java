/*
 * Builds Saxon XSLT transformers for the bundled stylesheets. createTransformer loads the
 * stylesheet named by an XSLTResource from the class path, relative to that enum's package. It
 * then gets a fresh factory with the given extension functions registered on its Saxon processor
 * and compiles the stylesheet. Because each call makes a new factory, registered functions apply
 * only to the transformer that call returns.
 */
package com.miremex.converters.xslt;

import java.util.Objects;
import java.util.stream.Stream;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.TransformerFactoryImpl;
import net.sf.saxon.s9api.ExtensionFunction;
import net.sf.saxon.s9api.Processor;

public final class XSLTUtils {

    private XSLTUtils() {
    }


    public static Transformer createTransformer(final XSLTResource xsltResource, final ExtensionFunction... functions) {
        // A stylesheet that is absent from the class path becomes a NullPointerException naming
        // the resource, before any factory is built.
        final StreamSource source = new StreamSource(Objects.requireNonNull(XSLTResource.class.getResourceAsStream(xsltResource.getFileName()),
                "Internal error: resource not found: " + xsltResource));
        final TransformerFactory tf = createTransformerFactory(functions);
        try {
            return tf.newTransformer(source);
        } catch (TransformerConfigurationException cfgEx) {
            // rethrow never returns normally; the throw statement exists only so the compiler
            // accepts that this branch ends the method.
            throw rethrow(cfgEx);
        }
    }


    private static TransformerFactory createTransformerFactory(final ExtensionFunction... functions) {
        final TransformerFactoryImpl tf = new TransformerFactoryImpl();

        // recover silently from recoverable errors
        tf.setAttribute("http://saxon.sf.net/feature/recoveryPolicy", 0);

        final Processor proc = (Processor) tf.getConfiguration().getProcessor();

        // An empty varargs array registers nothing, so a call with no functions gets a plain Saxon
        // factory.
        Stream.of(functions).forEach(proc::registerExtensionFunction);

        return tf;
    }

    // rethrows the given exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at run time,
        // so a checked TransformerConfigurationException escapes without being declared or
        // wrapped.
        throw (T) thrown;
    }

}
