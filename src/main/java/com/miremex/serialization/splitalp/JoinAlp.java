/*
 * Rebuilds a single ALP file from a split one. It parses the input, replaces each al_include
 * element with the content of the file it names in the _alp_content folder beside the input, and
 * writes the result to the output path. XML includes are spliced in at the include's position;
 * other includes become CDATA text.
 */
package com.miremex.serialization.splitalp;

import com.miremex.util.Logger;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.jdom2.CDATA;
import org.jdom2.Document;
import org.jdom2.Element;

public class JoinAlp {

    public static void join(final String input, final String output) {
        final Path path = Paths.get(input);
        final Path outputPath = Paths.get(output);

        Logger.info("JoinAlp.join(): %s", output);
        // The folder is looked up beside the input, which matches SplitAlp creating it beside its
        // own output.
        final Path contentPath = path.toAbsolutePath().getParent().resolve(AlpSplitUtils.CONTENT_FOLDER);
        final Document d = AlpSplitUtils.buildDocument(path);
        final Element model = d.getRootElement();
        addIncludes(model, contentPath);

        AlpSplitUtils.writeXml(d, outputPath);
    }

    private static void addIncludes(final Element element, final Path contentPath) {
        try {
            // Iterates over a copy because children are added and removed inside the loop;
            // inserted content is not in the copy, so includes inside an included file are not
            // expanded.
            for (final Element child : new ArrayList<Element>(element.getChildren())) {
                if (AlpSplitUtils.INCLUDE_TAG.equals(child.getName())) {
                    final String file = child.getAttribute(AlpSplitUtils.FILE_ATTRIBUTE).getValue();
                    final String type = child.getAttribute(AlpSplitUtils.TYPE_ATTRIBUTE).getValue();
                    final Path incudePath = resolveInContentFolder(contentPath, file);
                    if (AlpSplitUtils.XML_TYPE.equals(type)) {
                        final org.jdom2.Document includeDoc = AlpSplitUtils.buildDocument(incudePath);
                        // Cloning detaches the root from its parsed document; inserting at the
                        // include's index and then removing the include keeps sibling order.
                        final Element cloned = includeDoc.getRootElement().clone();
                        element.addContent(element.indexOf(child), cloned);
                        element.removeContent(child);
                    }
                    else {
                        // Any type other than xml is read as UTF-8 text, and its CDATA is appended
                        // at the end of the element, not at the include's position.
                        final String text = new String(Files.readAllBytes(incudePath), AlpSplitUtils.UTF8);
                        element.removeContent(child);
                        element.addContent(new CDATA(text));
                    }
                }
                else {
                    addIncludes(child, contentPath);
                }
            }
        }
        catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static Path resolveInContentFolder(final Path contentPath, final String file) {
        final Path base = contentPath.toAbsolutePath().normalize();
        // Normalising before startsWith rejects names that climb out with .., absolute names and
        // names such as . that resolve to the folder itself; ../a.xml fails, while Foo.xml maps to
        // _alp_content/Foo.xml.
        final Path resolved = base.resolve(file).normalize();
        if (!resolved.startsWith(base) || resolved.equals(base)) {
            throw new IllegalArgumentException("Include file is outside of content folder: " + file);
        }
        return resolved;
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T) t;
    }
}
