/*
 * Names the XSLT stylesheets shipped as class-path resources in this package, each mapped to its
 * resource file name.
 */
package com.miremex.converters.xslt;

public enum XSLTResource {
    X3D_TO_COLLADA_MAIN("x3dToCollada.xsl"),
    X3D_TO_COLLADA_PREPARE("prepareTemplate.xsl")

    ;

    private final String fileName;


    XSLTResource(final String fileName) {
        this.fileName = fileName;
    }


    String getFileName() {
        return this.fileName;
    }
}
