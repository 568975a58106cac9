/*
 * Turns one ALP file into a main file plus separate files in an _alp_content folder beside the
 * output. It empties or creates the folder first. Each child of Model/ActiveObjectClasses is
 * written to <Name>.xml and becomes an xml al_include, and each Java class's Text content is
 * written to <Name>.java and replaced by a text include. The changed tree goes to the output path,
 * and the input file is left as it was. The description helpers gather Description texts into one
 * file.
 */
package com.miremex.serialization.splitalp;

import com.miremex.util.Logger;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.jdom2.Document;
import org.jdom2.Element;

/**
 * Extracts complex ALP elements into separate files.
 */
@SuppressWarnings("unchecked")
public class SplitAlp {

    public static void split(final String input, final String output) {
        final Path path = Paths.get(input);
        final Path outputPath = Paths.get(output);

        // remove all files from content folder
        final Path contentPath = outputPath.toAbsolutePath().getParent().resolve(AlpSplitUtils.CONTENT_FOLDER);
        // Only entries directly inside the folder are deleted; a subfolder that still holds files
        // makes Files.delete throw, which stops the split before the input is read.
        if (Files.exists(contentPath)) {
            try (Stream<Path> files = Files.list(contentPath)) {
                files.forEach(
                        x -> {
                            try {
                                Files.delete(x);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                );
            } catch (final IOException ex) {
                throw rethrowUnchecked(ex);
            }
        } else {
            try {
                Files.createDirectories(contentPath);
            } catch (final IOException ex) {
                throw rethrowUnchecked(ex);
            }
        }

        final Document d = AlpSplitUtils.buildDocument(path);
        // ActiveObjectClasses and JavaClasses under Model are optional and are skipped when
        // absent.
        final Element model = d.getRootElement().getChild("Model");
        Logger.info("SplitAlp.split(): %s (%s)", model, input);

        // process active object classes
        final Element activeObjectClasses = model.getChild("ActiveObjectClasses");
        if (activeObjectClasses != null) {
            for (final Element activeObjectClass : activeObjectClasses.getChildren()) {
                // The clone is taken before removeContent so the written file keeps every child.
                // The original element keeps its attributes, and JoinAlp later replaces it whole
                // with the file's root. Two classes with the same Name write the same file, and
                // the later one overwrites the earlier.
                final Element clone = activeObjectClass.clone();
                final String objectClassName = getElementName(activeObjectClass);
                final String fileName = objectClassName + ".xml";
                final Path objectClassPath = resolveInContentFolder(contentPath, fileName);
                AlpSplitUtils.writeXml(clone, objectClassPath);

                activeObjectClass.removeContent();
                activeObjectClass.setName(AlpSplitUtils.INCLUDE_TAG);
                activeObjectClass.setAttribute(AlpSplitUtils.FILE_ATTRIBUTE, fileName);
                activeObjectClass.setAttribute(AlpSplitUtils.TYPE_ATTRIBUTE, AlpSplitUtils.XML_TYPE);
            }
        }

        // process java classes
        final Element javaClasses = model.getChild("JavaClasses");
        if (javaClasses != null) {
            for (final Element javaClass : javaClasses.getChildren()) {
                final String javaClassName = getElementName(javaClass);
                final String fileName = javaClassName + ".java";

                // The JavaClass element stays in place; only its Text child is emptied and given
                // the include, so JoinAlp restores the code as CDATA inside Text.
                final Element text = javaClass.getChild("Text");
                final String content = text.getText();

                // remove content and add include element
                text.setText("");
                final Element includeElement = new Element(AlpSplitUtils.INCLUDE_TAG);
                includeElement.setAttribute(AlpSplitUtils.FILE_ATTRIBUTE, fileName);
                includeElement.setAttribute(AlpSplitUtils.TYPE_ATTRIBUTE, AlpSplitUtils.TEXT_TYPE);
                text.addContent(includeElement);

                AlpSplitUtils.writeFile(resolveInContentFolder(contentPath, fileName), content);
            }
        }

        AlpSplitUtils.writeXml(d, outputPath);
    }

    private static String getElementName(final Element element) {
        return element.getChild("Name").getText();
    }

    private static Path resolveInContentFolder(final Path contentPath, final String fileName) {
        final Path base = contentPath.toAbsolutePath().normalize();
        final Path resolved = base.resolve(fileName).normalize();
        // Refuses names whose normalised path leaves the folder or equals it; for example, a class
        // named ../x gives ../x.xml and is rejected.
        if (!resolved.startsWith(base) || resolved.equals(base)) {
            throw new IllegalArgumentException("File is outside of content folder: " + fileName);
        }
        return resolved;
    }

    /**
     * Works on a clone, so the caller's element keeps its Description content while the file gets
     * a <body> of raw descriptions separated by headers.
     */
    private static void writeBodyHtml(final Element element, final Path path) {
        final StringBuilder body = new StringBuilder();
        body.append("<body>");
        appendRawDescriptions(element.clone(), body);
        body.append("\n</body>");
        AlpSplitUtils.writeFile(path, body.toString());
    }

    /**
     * Passes the element itself, so every Description it reaches is emptied in the caller's tree.
     */
    private static void writeDescriptionsFile(final Element element, final Path path) {
        final StringBuilder content = new StringBuilder();
        appendHtmlDescriptions(element, content);
        AlpSplitUtils.writeFile(path, content.toString());
    }

    /**
     * Each Description adds a heading built from its parent's tag, Name and Id, then the text in
     * an html code fence; for example, a Variable named x with Id 12 gives ### Variable: x: 12.
     * The parent must have Name and Id children, and Description elements are not searched
     * further.
     */
    private static void appendHtmlDescriptions(
            final Element element, final StringBuilder sb) {
        for (final Element child : element.getChildren()) {
            if ("Description".equals(child.getName())) {
                sb.append(String.format("\n### %s: %s: %s\n\n",
                        element.getName(), getElementName(element), element.getChild("Id").getText()));
                sb.append("```html\n");
                sb.append(child.getText());
                sb.append("\n```\n");
                child.removeContent();
            }
            else {
                appendHtmlDescriptions(child, sb);
            }
        }
    }

    private static void appendRawDescriptions(
            final Element element, final StringBuilder sb) {
        for (final Element child : element.getChildren()) {
            if ("Description".equals(child.getName())) {
                sb.append(String.format("\n<hr/>%s: %s: %s<hr/>\n",
                        element.getName(), getElementName(element), element.getChild("Id").getText()));
                sb.append(child.getText());
                child.removeContent();
            }
            else {
                appendRawDescriptions(child, sb);
            }
        }
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        // Callers throw the result so the compiler sees the branch end; the class-level annotation
        // covers the unchecked cast.
        throw (T) t;
    }
}
