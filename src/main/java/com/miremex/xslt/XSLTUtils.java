/*
 * Creates Saxon JAXP transformer factories and registers s9api extension functions on them.
 */
package com.miremex.xslt;

import javax.xml.transform.TransformerFactory;

import net.sf.saxon.jaxp.SaxonTransformerFactory;
import net.sf.saxon.s9api.ExtensionFunction;
import net.sf.saxon.s9api.Processor;

public class XSLTUtils {

    private XSLTUtils() { }

    public static SaxonTransformerFactory createTransformerFactory() {
        // Starts from the plain factory, then sets the standard JAXP properties that govern access
        // to external DTDs and external stylesheets.
        SaxonTransformerFactory tf = createUnsafeTransformerFactory();
        tf.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
        tf.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
        return tf;
    }

    /**
     * @deprecated do not use with untrusted XML / XSLT stylesheets. use
     *  {@link #createTransformerFactory()}
     */
    @Deprecated
    public static SaxonTransformerFactory createUnsafeTransformerFactory() {
        // The system property affects every later TransformerFactory.newInstance() call in the
        // JVM, and the cast expects Saxon's factory back.
        System.setProperty("javax.xml.transform.TransformerFactory", "net.sf.saxon.TransformerFactoryImpl");
        return (SaxonTransformerFactory) TransformerFactory.newInstance();
    }

    public static void registerExtensionFunctions(SaxonTransformerFactory tf, ExtensionFunction... functions) {
        // Registers each function on the s9api Processor behind the factory's configuration, so
        // stylesheets compiled through that configuration can call it.
        Processor processor = (Processor)tf.getConfiguration().getProcessor();
        for (ExtensionFunction f : functions) {
            processor.registerExtensionFunction(f);
        }
    }
}
