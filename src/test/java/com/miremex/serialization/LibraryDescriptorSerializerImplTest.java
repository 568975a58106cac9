/*
 * Checks the library descriptor serializer against one fixture file. The fixture is read into an
 * OMLibrary, written back to text and read again. Each library is reduced by outline to a list of
 * strings, so two libraries can be compared with a single equals. Two other cases edit the fixture
 * text before reading it: one raises the format version and one removes the Provider tag.
 */
package com.miremex.serialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miremex.objectmodel.elements.library.OMLibrary;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Reading and writing a library descriptor as the library job does.
 */
class LibraryDescriptorSerializerImplTest {

    private static final Path DESCRIPTOR = Path.of("src/test/resources/library/Shop.xml");

    private static OMLibrary read(String text) {
        // The fixture path is passed as the second argument even when the text was produced in
        // memory by write.
        return new LibraryDescriptorSerializerImpl().read(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), DESCRIPTOR.toString());
    }

    private static String write(OMLibrary library) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new LibraryDescriptorSerializerImpl().write(library, out);
        // Decoding as UTF-8 matches the getBytes(UTF_8) in read, so written text goes back into
        // read unchanged.
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * The library's name, version and package, its agent classes with their elements, its Java
     * classes with their text and its resources.
     */
    private static List<String> outline(OMLibrary library) {
        List<String> outline = new ArrayList<>();
        outline.add(library.getName() + " " + library.getVersionMajor() + "." + library.getVersionMinor() + "."
                + library.getVersionBuild() + " " + library.getProvider() + " " + library.getJavaPackageName());
        library.getAocEntries().forEach(e -> outline.add(e.getActiveObjectClass().getName() + " " + e.getActiveObjectClass().getChildren().size()));
        library.getJavaClasses().forEach(c -> outline.add(c.getName() + " " + c.getText()));
        library.getResources().forEach(r -> outline.add(r.getId() + " " + r.getPath()));
        return outline;
    }

    @Test
    void writtenDescriptorReadsBackAsTheSameLibrary() throws Exception {
        OMLibrary library = read(Files.readString(DESCRIPTOR));
        // Five lines are the header plus four entries, so a fixture that lost its entries fails
        // here instead of comparing two near-empty outlines as equal.
        assertEquals(5, outline(library).size());
        String written = write(library);
        OMLibrary again = read(written);
        assertEquals(outline(library), outline(again));
        // Writing the re-read library must give identical text, so saving a second time leaves the
        // file unchanged.
        assertEquals(written, write(again));
    }

    @Test
    void newerFormatVersionIsRefused() throws Exception {
        // Only the Version attribute that stands directly before MireMexVersion is changed; any
        // other Version attribute in the file keeps its value.
        String text = Files.readString(DESCRIPTOR).replace("Version=\"8.9.7\" MireMexVersion", "Version=\"9.0.0\" MireMexVersion");
        SerializationException e = assertThrows(SerializationException.class, () -> read(text));
        assertTrue(e.getMessage().contains("9.0.0"));
    }

    @Test
    void agentClassesAreReadWithoutAProvider() throws Exception {
        // Without DOTALL, the greedy .* stops at the end of the line, so only the Provider element
        // on that line is cut.
        OMLibrary library = read(Files.readString(DESCRIPTOR).replaceFirst("<Provider>.*</Provider>", ""));
        assertEquals(2, library.getAocEntries().size());
    }
}
