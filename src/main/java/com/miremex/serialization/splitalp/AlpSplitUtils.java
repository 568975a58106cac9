/*
 * Provides the shared parsing, writing and detection steps for splitting an ALP model file into a
 * main file plus a content folder, and for joining it back. Every parse goes through one reused
 * SAX builder. Every XML write goes through one XMLOutputter whose raw format and custom walker
 * emit each element's children node by node. Written text is encoded as UTF-8 and replaces any
 * existing file. Checked exceptions from parsing and writing escape unwrapped through
 * rethrowUnchecked, so callers see the original exception type.
 */
package com.miremex.serialization.splitalp;

import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.util.Logger;
import com.miremex.xml.XMLParserFactory;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.jdom2.Content;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;
import org.jdom2.output.support.AbstractXMLOutputProcessor;
import org.jdom2.output.support.FormatStack;
import org.jdom2.output.support.Walker;
import org.jdom2.output.support.XMLOutputProcessor;

/**
 * Shared helpers for splitting and joining ALP files.
 */
public class AlpSplitUtils {

    private static SAXBuilder parser = XMLParserFactory.newParser();

    public static final Charset UTF8 = Charset.forName("UTF8");
    public static final String INCLUDE_TAG = "al_include";
    public static final String TYPE_ATTRIBUTE = "type";
    public static final String FILE_ATTRIBUTE = "file";
    public static final String XML_TYPE = "xml";
    public static final String TEXT_TYPE = "text";
    /**
     * The folder, beside the main ALP file, that holds the extracted include files; finding it is
     * the first test in isAlpSplit.
     */
    public static final String CONTENT_FOLDER = "_alp_content";

    private static XMLOutputter outputter;
    static {
        // The raw format adds no indentation or trimming, so text content is written back as it
        // was parsed.
        final Format format = Format.getRawFormat();
        final XMLOutputProcessor processor = new XmlWalkerProcessor();
        outputter = new XMLOutputter(format, processor);
    }

    /**
     * Uses ALWalker for every content list the outputter visits, whatever the format stack holds.
     */
    private final static class XmlWalkerProcessor extends AbstractXMLOutputProcessor {
        protected Walker buildWalker(final FormatStack fstack, final List<? extends Content> list, final boolean firstCall) {
            return new ALWalker(list);
        }
    }

    /**
     * Never offers merged text, so the outputter writes each child as its own node. An empty list,
     * or one whose only child is an empty CDATA section, counts as all-whitespace text with
     * nothing to walk; for example, an element holding just CDATA("") is written with no CDATA
     * markers.
     */
    public static class ALWalker implements Walker {
        private static final Iterator<Content> EMPTY_ITERATOR = new Iterator<Content>() {
            public boolean hasNext() {
                return false;
            }

            public Content next() {
                return this.throwNoSuchElement();
            }

            // Declared to return Content so that next() can be a single return statement, though
            // it always throws.
            private Content throwNoSuchElement() {
                throw new NoSuchElementException("Cannot call next() on an empty iterator.");
            }

            public void remove() {
                throw new UnsupportedOperationException("Cannot remove from an empty iterator.");
            }
        };
        private final Iterator<? extends Content> iterator;
        private final boolean allText;

        public ALWalker(final List<? extends Content> content) {
            if (content.isEmpty()) {
                this.allText = true;
                this.iterator = EMPTY_ITERATOR;
                return;
            }
            if (content.size() == 1) {
                final Content c = content.get(0);
                // Only this one case is collapsed: a single empty Text node, or a non-empty CDATA,
                // still goes through the normal iterator.
                if (c.getCType() == Content.CType.CDATA && c.getValue().equals("")) {
                    this.allText = true;
                    this.iterator = EMPTY_ITERATOR;
                    return;
                }
            }
            this.iterator = content.iterator();
            this.allText = false;
        }

        public boolean isAllText() {
            return this.allText;
        }

        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        public Content next() {
            return this.iterator.next();
        }

        public String text() {
            return null;
        }

        public boolean isCDATA() {
            return false;
        }

        public boolean isAllWhitespace() {
            return this.allText;
        }
    }

    public static Document buildDocument(final Path path) {
        return buildDocument(path.toFile());
    }

    public static Document buildDocument(final File file) {
        try {
            return parser.build(file);
        } catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Writes the content as UTF-8 with fixed line separators.
     * @param path to file
     * @param content to write
     */
    public static void writeFile(final Path path, final String content) {
        try {
            final String contentFixed = StringUtilities.fixLineSeparators(content);
            // CREATE with TRUNCATE_EXISTING makes a new file or replaces every byte of an old one;
            // the parent folder must already exist.
            Files.write(path, contentFixed.getBytes(UTF8), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void writeXml(final org.jdom2.Document document, final Path path) {
        writeFile(path, outputter.outputString(document));
    }

    public static void writeXml(final Element element, final Path path) {
        writeFile(path, outputter.outputString(element));
    }

    /**
     * Returns true only when a folder named _alp_content sits beside the file and the parsed file
     * has an al_include below its root. The folder check comes first, so files without it are
     * never parsed; a parse exception is logged and yields false.
     */
    public static boolean isAlpSplit(final File alpFile) {
        final File [] childFiles = alpFile.getParentFile().listFiles();
        boolean contentFolderExists = false;
        for (final File childFile : childFiles) {
            if (CONTENT_FOLDER.equals(childFile.getName())) {
                contentFolderExists = true;
                break;
            }
        }
        if (contentFolderExists) {
            try {
                final Document d = buildDocument(alpFile);
                final Element rootElement = d.getRootElement();
                return hasAlpInclude(rootElement);
            } catch (Exception ex) {
                Logger.log(ex, "Error when determining if ALP is split or not: %s", alpFile);
            }
            return false;
        }
        return false;
    }

    /**
     * Depth-first search that stops at the first al_include among the descendants; the element
     * passed in is not itself tested.
     */
    private static boolean hasAlpInclude(final Element element) {
        for (final Object child : element.getChildren()) {
            if (child instanceof Element) {
                final Element childElement = (Element)child;
                if (INCLUDE_TAG.equals(childElement.getName()) || hasAlpInclude(childElement)) {
                    return true;
                }
            }
        }
        return false;
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        // The erased cast checks nothing at runtime, and T is inferred as RuntimeException, so
        // checked exceptions escape undeclared. The return type lets callers write throw
        // rethrowUnchecked(t) so the compiler sees the branch end.
        throw (T) t;
    }
}
