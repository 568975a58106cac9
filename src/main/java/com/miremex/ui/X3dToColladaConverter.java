package com.miremex.ui;

import com.miremex.converters.xslt.XSLTResource;
import com.miremex.converters.xslt.XSLTUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import lombok.SneakyThrows;

/**
 * This class does actual conversion from X3D to COLLADA.
 * Class instances are not thread-safe.
 */
public class X3dToColladaConverter {
    private final Transformer colladaTransformer;
    private final Transformer prepareTransformer;
    private final NameGeneratorFunction preparer;
    private final ErrorListener errorListener;
    private final TextBuffer resourceTracker;

    public X3dToColladaConverter() {
        this.resourceTracker = new TextBuffer();
        // The same resourceTracker goes to three extension functions, so setting its value once
        // per conversion reaches all of them.
        colladaTransformer = XSLTUtils.createTransformer(XSLTResource.X3D_TO_COLLADA_MAIN,
            new TransformFunction(),
            new VcountFunction(),
            new InsertIndexFunction(),
            new CalcNormalsFunction(resourceTracker),
            new ResourceReferenceFunction(resourceTracker),
            new FaceToIndexFunction(),
            new TextureProcessingFunction(resourceTracker));
        errorListener = new TransformErrorListener();
        // Only the COLLADA pass gets this listener; the prepare pass keeps its default error
        // handling.
        colladaTransformer.setErrorListener(errorListener);

        preparer = new NameGeneratorFunction();
        prepareTransformer = XSLTUtils.createTransformer(XSLTResource.X3D_TO_COLLADA_PREPARE, preparer, new PrepareExtensionFunction());
    }

    /**
     * Converts given X3D file into COLLADA (*.dae) file located in same directory as source file.
     * @param sourceFile X3D file to convert, not null
     * @return COLLADA *.dae file, not null.
     * @see #convertTo(java.io.File,java.io.File)
     */
    public File convert(File sourceFile) {
        String name = sourceFile.getName();
        // Drops the last four characters of the name, assuming a ".x3d"-style extension, so
        // "model.x3d" becomes "model.dae" beside the source. Names shorter than four characters
        // throw StringIndexOutOfBoundsException.
        File destFile = new File(sourceFile.getParentFile(), name.substring(0, name.length() - 4) + ".dae");
        convertTo(sourceFile, destFile);
        return destFile;
    }

    /**
     * Converts given X3D file into COLLADA (*.dae) file.
     * @param sourceFile X3D file to convert, not null
     * @param destFile a file where COLLADA data should be put, not null.
     */
    @SneakyThrows
    public void convertTo(File sourceFile, File destFile) {
        DOMResult intermediateResult = new DOMResult();
        // Must happen before either pass so the functions resolve referenced resources against the
        // source file's directory.
        this.resourceTracker.setValue(sourceFile.getAbsoluteFile().getParent());
        try {
            // The destination is opened, and so created or truncated, before either pass runs.
            try (OutputStream destStream = new FileOutputStream(destFile)) {
                StreamResult result = new StreamResult(destStream);
                // The prepare pass runs first into an in-memory DOM, which the second pass then
                // reads as its input.
                prepareTransformer.transform(new StreamSource(sourceFile), intermediateResult);
                colladaTransformer.transform(new DOMSource(intermediateResult.getNode()), result);
            }
        } finally {
            // Runs in finally so the names generated, the directory and the transformer state from
            // one run never carry into the next, even after a failure.
            releaseResources();
        }
    }

    private void releaseResources() {
        preparer.reset();
        prepareTransformer.reset();
        colladaTransformer.reset();
        resourceTracker.reset();
    }
}
