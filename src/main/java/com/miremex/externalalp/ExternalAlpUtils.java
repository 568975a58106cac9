/*
 * Converts a model between a single .alp/.alpx file and a split layout by running bundled XSLT
 * stylesheets (merge.xslt, split.xslt) through Saxon. Both directions build the transformer in
 * createTransformer, which installs a serializer factory whose indenter writes one tab per nesting
 * level. The split path also inspects the Saxon controller after the run, so that files in the
 * _alp folder the run did not write are removed. It rewrites newlines in the outputs when another
 * line break is requested, and deletes the input file only at the end.
 */
package com.miremex.externalalp;

import com.miremex.util.CommonFileUtils;
import com.miremex.xslt.XSLTUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.XMLConstants;
import javax.xml.transform.Transformer;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import lombok.SneakyThrows;
import net.sf.saxon.Configuration;
import net.sf.saxon.event.ProxyReceiver;
import net.sf.saxon.jaxp.SaxonTransformerFactory;
import net.sf.saxon.jaxp.TransformerImpl;
import net.sf.saxon.lib.SerializerFactory;
import net.sf.saxon.om.DocumentKey;
import net.sf.saxon.om.DocumentPool;
import net.sf.saxon.serialize.XMLEmitter;
import net.sf.saxon.serialize.XMLIndenter;
import net.sf.saxon.trans.XsltController;

public final class ExternalAlpUtils {

    public static final String ALP_EXTENSION = ".alp";
    public static final String ALPX_EXTENSION = ".alpx";
    public static final String SPLIT_SUBFOLDER = "_alp";

    /**
     * The match ignores case, so "Model.ALPX" counts as a model file.
     */
    public static boolean isModelAlpFile(String path) {
        String lower = path.toLowerCase();
        return lower.endsWith(ALP_EXTENSION) || lower.endsWith(ALPX_EXTENSION);
    }

    public static boolean isExtendedAlpFormat(String path) {
        return path.toLowerCase().endsWith(ALPX_EXTENSION);
    }

    @SneakyThrows
    public static void mergeAlp(String inputFolderPath, String outputFilePath, String lineBreak) {
        try (InputStream stream = ExternalAlpUtils.class.getResourceAsStream("merge.xslt")) {
            transform(inputFolderPath, outputFilePath, stream, lineBreak);
        }
    }

    @SneakyThrows
    private static void transform(String inputFolderPath, String outputFilePath, InputStream stream, String lineBreak) {
        File inputFolder = new File(inputFolderPath);
        File mergedFile = new File(outputFilePath);
        Transformer transformer = createTransformer(stream, inputFolderPath);
        // On merge the line break goes to the stylesheet as a parameter, whereas the split path
        // rewrites the written files afterwards.
        transformer.setParameter("alpLineBreak", lineBreak);
        transformer.transform(new StreamSource(inputFolder), new StreamResult(mergedFile));
    }

    @SneakyThrows
    public static void splitAlp(String inputFilePath, String outputFolderPath, String lineBreak) {
        try (InputStream stream = ExternalAlpUtils.class.getResourceAsStream("split.xslt")) {
            transformAndSplit(inputFilePath, outputFolderPath, stream, lineBreak);
        }
    }

    @SneakyThrows
    private static void transformAndSplit(String inputFolderPath, String outputFilePath, InputStream stream, String lineBreak) {
        File inputFolder = new File(inputFolderPath);
        File mergedFile = new File(outputFilePath);
        // Split parts go to an _alp folder beside the main output.
        Path subFolderPath = mergedFile.toPath().toAbsolutePath().getParent().resolve(SPLIT_SUBFOLDER);

        try {
            // The folder is created before the run even if it already exists. Files already
            // present are listed below with the new ones and dropped if this run did not write
            // them.
            Files.createDirectories(subFolderPath);
            Transformer transformer = createTransformer(stream, inputFolderPath);
            transformer.transform(new StreamSource(inputFolder), new StreamResult(mergedFile));
            // Reaching the XsltController requires the Saxon TransformerImpl that
            // createTransformer's factory returns.
            XsltController controller = ((TransformerImpl) transformer).getUnderlyingXsltTransformer().getUnderlyingController();
            List<File> files = new ArrayList<>();
            listAllFiles(subFolderPath.toFile(), files);
            // Rewriting is skipped only for a plain "\n". For "\r\n", each "\n" in every kept file
            // becomes "\r\n".
            boolean replaceLineBreak = !(lineBreak.length() <= 1 && lineBreak.charAt(0) == '\n');
            for (File file : files) {
                // The key uses the file's ASCII URI, the same form createTransformer uses for
                // URIs.
                boolean identical = controller.checkUniqueOutputDestination(new DocumentKey(file.toURI().toASCIIString()));
                if (identical) {
                    // not written by this transformation
                    Files.deleteIfExists(file.toPath());
                } else if (replaceLineBreak) {
                    String fileContent = Files.readString(file.toPath());
                    Files.writeString(file.toPath(), fileContent.replace("\n", lineBreak));
                }
            }
            if (replaceLineBreak) {
                // The main output file gets the same line-break rewrite as the split parts.
                String fileContent = Files.readString(Path.of(outputFilePath));
                Files.writeString(Path.of(outputFilePath), fileContent.replace("\n", lineBreak));
            }
            // Deleting unwritten files can leave empty subfolders, which are removed here.
            CommonFileUtils.deleteEmptyDirectories(subFolderPath);
            // The input file is deleted only once the split has succeeded.
            Files.deleteIfExists(inputFolder.toPath());
        } catch (Exception e) {
            // Any failure removes the whole _alp folder, including files that were there before,
            // and rethrows. The input file survives because its deletion is the last step of the
            // try.
            CommonFileUtils.deleteDirectory(subFolderPath.toFile());
            throw e;
        }
    }

    /**
     * Walks depth-first and appends only non-directory entries to the caller's list. When
     * listFiles returns null, because the path is not a directory or cannot be read, the list is
     * left unchanged.
     */
    public static void listAllFiles(File base, List<File> list) {
        File[] files = base.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                listAllFiles(file, list);
            } else {
                list.add(file);
            }
        }
    }

    @SneakyThrows
    private static Transformer createTransformer(InputStream stream, String inputFolderPath) {
        SaxonTransformerFactory transformerFactory = XSLTUtils.createTransformerFactory();
        // Only the file protocol is allowed for external stylesheet references such as imports.
        transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "file");
        // Swapping the serializer factory is what makes indented output use ALXMLIndenter's tab
        // indentation.
        transformerFactory.getConfiguration().setSerializerFactory(new ALSerializerFactory(transformerFactory.getConfiguration()));
        StreamSource streamSource = new StreamSource(stream);
        // Giving the stylesheet the input path's URI as system id makes relative URIs inside it
        // resolve against the input location.
        streamSource.setSystemId(new File(inputFolderPath).toURI().toASCIIString());
        return transformerFactory.newTransformer(streamSource);
    }

    public static class ALSerializerFactory extends SerializerFactory {

        /**
         * Stays null until the first indenter is created, so getDocumentPool returns null before
         * any indented output is written.
         */
        private DocumentPool documentPool; // field will be set during transformation

        public ALSerializerFactory(Configuration config) {
            super(config);
        }

        @Override
        protected ProxyReceiver newXMLIndenter(XMLEmitter emitter, Properties props) {
            this.documentPool = emitter.getConfiguration().getGlobalDocumentPool();
            ALXMLIndenter indenter = new ALXMLIndenter(emitter);
            indenter.setOutputProperties(props);
            return indenter;
        }

        public DocumentPool getDocumentPool() {
            return documentPool;
        }
    }

    public static class ALXMLIndenter extends XMLIndenter {
        public ALXMLIndenter(XMLEmitter nextInChain) {
            super(nextInChain);
            // switch to tabs in single indentation
            for (int i = 1; i < indentChars.length; ++i) {
                indentChars[i] = '\t';
            }
        }

        @Override
        protected int getIndentation() {
            // With the tab-filled array, each nesting level adds exactly one character, a tab.
            return 1;
        }
    }
}
