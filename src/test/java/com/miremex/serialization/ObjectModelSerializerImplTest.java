package com.miremex.serialization;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ObjectModelSerializerImplTest {

    private static final String MODEL = "src/test/resources/models/Outline.alp";

    @TempDir
    Path dir;

    /**
     * Writing a read model and reading the text back gives the same outline: the agent classes,
     * each with the names of its elements in order, and the experiments.
     */
    @Test
    void writtenModelReadsBackWithTheSameOutline() throws Exception {
        OMModel model;
        try (InputStream in = new FileInputStream(MODEL)) {
            model = new ObjectModelSerializerImpl().read(in, "Outline", MODEL).convertToCurrentVersion(null);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ObjectModelSerializerImpl().write(model, out);

        String copy = dir.resolve("Outline.alp").toString();
        OMModel reread = new ObjectModelSerializerImpl()
                .read(new ByteArrayInputStream(out.toByteArray()), "Outline", copy).convertToCurrentVersion(null);

        assertEquals(outline(model), outline(reread));
    }

    private static List<String> outline(OMModel model) {
        List<String> outline = new ArrayList<>();
        for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
            List<String> names = new ArrayList<>();
            for (OMAbstractModelElement e : aoc.getChildren()) {
                names.add(e.getClass().getSimpleName() + " " + e.getName());
            }
            outline.add(aoc.getName() + " " + names.size() + " " + names);
        }
        model.getExperiments().forEach(e -> outline.add(e.getClass().getSimpleName() + " " + e.getName()));
        return outline;
    }
}
