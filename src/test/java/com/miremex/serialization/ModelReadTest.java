/*
 * Exercises ObjectModelSerializerImpl on a single fixture model. Most cases edit the file text
 * with string replacements, read it, call convertToCurrentVersion, and compare a flat outline of
 * agent classes and experiments. One case feeds parsed JDOM elements straight to
 * BasicOMSerializerImpl. Another installs a stub converter registry to capture the set of
 * converter ids that the serializer passes on as already applied.
 */
package com.miremex.serialization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miremex.objectmodel.elements.IWorkspaceContext;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMUsdAttribute;
import com.miremex.objectmodel.elements.graphical.markup.road.OMTrafficLight;
import com.miremex.objectmodel.elements.graphical.markup.road.TrafficLightState;
import com.miremex.objectmodel.elements.graphical.controls.OMControl;
import com.miremex.objectmodel.elements.graphical.shapes.Frame;
import com.miremex.objectmodel.elements.graphical.shapes.OMFrame;
import com.miremex.serialization.converter.IOldALPConverterContext;
import com.miremex.serialization.converter.IOldALPConverterRegistry;
import com.miremex.serialization.converter.IOldModelConverterInfo;
import com.miremex.ui.ConversionLogEntry;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.junit.jupiter.api.Test;

/**
 * Reading a model file as the IDE opens it, and the rules the read rests on.
 */
class ModelReadTest {

    private static final Path MODEL = Path.of("src/test/resources/models/Outline.alp");

    private static String outlineText() throws Exception {
        return Files.readString(MODEL);
    }

    private static LoadedModel read(ObjectModelSerializerImpl serializer, String text) {
        // read returns a LoadedModel, not the model; the OMModel comes later from
        // convertToCurrentVersion, which every case here calls with a null workspace context.
        return serializer.read(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), "Outline", MODEL.toString());
    }

    private static List<String> outline(OMModel model) {
        List<String> outline = new java.util.ArrayList<>();
        // Each agent class becomes "name childCount", so "Main 14" means Main has 14 direct
        // children; experiment names follow, after all the classes.
        model.getActiveObjectClasses().forEach(c -> outline.add(c.getName() + " " + c.getChildren().size()));
        model.getExperiments().forEach(e -> outline.add(e.getName()));
        return outline;
    }

    @Test
    void readGivesTheModelWithItsAgentClassesAndExperiments() throws Exception {
        LoadedModel loaded = read(new ObjectModelSerializerImpl(), outlineText());
        // The empty conversion log asserted below shows that this fixture went through conversion
        // with no change logged.
        OMModel model = loaded.convertToCurrentVersion(null);
        assertEquals("Outline", model.getName());
        assertEquals(List.of("Main 14", "Customer 12", "Simulation", "Optimization"), outline(model));
        // The unedited fixture counts as consistent with the edition; the custom-experiment case
        // at the end makes this false.
        assertTrue(loaded.isConsistentWithEdition());
        assertEquals(List.of(), loaded.getConversionLog());
    }

    @Test
    void singlePiecesAreReadAsTheIdeAsksForThem() throws Exception {
        Element model = new SAXBuilder()
                .build(MODEL.toFile()).getRootElement().getChild("Model");
        BasicOMSerializerImpl serializer = new BasicOMSerializerImpl();
        // Takes the first ActiveObjectClass element, with null for two arguments and three fresh
        // empty maps; the result is a LoadedElement that getElement unwraps.
        LoadedElement<OMActiveObjectClass> main = serializer.processActiveObjectClassElement(
                model.getChild("ActiveObjectClasses").getChild("ActiveObjectClass"), null,
                new HashMap<>(), new HashMap<>(), new HashMap<>(), null);
        assertEquals("Main", main.getElement().getName());
        assertEquals(14, main.getElement().getChildren().size());
        OMFrame frame = new Frame();
        // processFrame fills the frame passed in rather than returning one, taking the 1000 by 600
        // size from the fixture's Frame element.
        serializer.processFrame(frame, model.getChild("Frame"));
        assertEquals(1000.0, frame.getWidth());
        assertEquals(600.0, frame.getHeight());
    }

    @Test
    void versionsOutsideTheSupportedRangeAreRefused() throws Exception {
        String text = outlineText();
        // Each refusal uses a fresh serializer; at 9.0.0 the read fails and the message names the
        // version it found.
        SerializationException newer = assertThrows(SerializationException.class,
                () -> read(new ObjectModelSerializerImpl(), text.replace("AlpVersion=\"8.9.7\"", "AlpVersion=\"9.0.0\"")));
        assertTrue(newer.getMessage().contains("9.0.0"));
        // 8.0.0 is refused too, which shows there is a lower bound below the fixture's 8.9.7; this
        // message is not checked.
        assertThrows(SerializationException.class,
                () -> read(new ObjectModelSerializerImpl(), text.replace("AlpVersion=\"8.9.7\"", "AlpVersion=\"8.0.0\"")));
    }

    @Test
    void aFileWithoutConvertersAppliedTakesTheLegacyList() throws Exception {
        Set<String> applied = new HashSet<>();
        ObjectModelSerializerImpl serializer = new ObjectModelSerializerImpl();
        // The stub records every id in the set newContext receives and returns a context whose
        // methods do nothing, so no conversion takes place during the read.
        serializer.setOldALPConverterRegistry(new IOldALPConverterRegistry() {
            public ALPVersion getMinConvertibleVersion() {
                return MIN_CONVERTIBLE_VERSION_FOR_AL9;
            }

            public IOldALPConverterContext newContext(Set<String> alreadyApplied, IOMSerializerContext context) {
                applied.addAll(alreadyApplied);
                return new IOldALPConverterContext() {
                    public void feedXmlElement(OMAbstractModelElement ame, Element e) {
                    }

                    public void setWorkspaceContext(IWorkspaceContext ctx) {
                    }

                    public void convert(OMModel model, Consumer<ConversionLogEntry> changes) {
                    }
                };
            }

            public List<? extends Supplier<? extends IOldModelConverterInfo>> getAllConverters() {
                return List.of();
            }
        });
        // (?s) lets .* run across newlines, so the whole ConvertersApplied block is removed; that
        // leaves AlpVersion 8.5.0 as the only source for the already-applied set.
        String legacy = outlineText().replaceAll("(?s)<ConvertersApplied>.*</ConvertersApplied>", "")
                .replace("AlpVersion=\"8.9.7\"", "AlpVersion=\"8.5.0\"");
        // The read result is discarded; only the set captured by newContext is checked.
        read(serializer, legacy);
        // RoutingGraphResourceConverter85 is in an 8.5.0 file already, ResourceTask852Converter is not.
        assertTrue(applied.contains("5c7d7990-3f35-41eb-ae16-d0c16098acc6"));
        assertFalse(applied.contains("f0988929-2718-4984-a1b6-c1f2ce152f1f"));
    }

    @Test
    void anUnknownElementTagIsSkipped() throws Exception {
        // A Hexagon with only an Id is put inside the first Presentation; the outline stays
        // unchanged, so the unknown tag adds no child and throws nothing.
        String text = outlineText().replaceFirst("<Presentation>", "<Presentation><Hexagon><Id>1</Id></Hexagon>");
        assertEquals(List.of("Main 14", "Customer 12", "Simulation", "Optimization"),
                outline(read(new ObjectModelSerializerImpl(), text).convertToCurrentVersion(null)));
    }

    /**
     * Elements saved without their optional tags are read with their defaults: a level without
     * Z, a progress bar without Orientation, a traffic light without Duration, and a button whose
     * code stands under EventHandlingCode alone.
     */
    @Test
    void elementsWithoutOptionalTagsAreRead() throws Exception {
        // Three elements go inside the first Presentation, and a traffic light goes just before
        // it; $0 in the second replacement re-inserts the matched Presentation tag.
        String text = outlineText().replaceFirst("<Presentation>", "<Presentation>"
                + "<Level><Id>1700000000095</Id><Name><![CDATA[floor]]></Name><X>0</X><Y>0</Y></Level>"
                + "<Control Type=\"ProgressBar\"><Id>1700000000096</Id><Name><![CDATA[progress]]></Name><X>0</X><Y>0</Y>"
                + "<BasicProperties Width=\"100\" Height=\"20\"/><ExtendedProperties/></Control>"
                + "<Control Type=\"Button\"><Id>1700000000097</Id><Name><![CDATA[old]]></Name><X>0</X><Y>0</Y>"
                + "<BasicProperties Width=\"100\" Height=\"30\"><EventHandlingCode><![CDATA[served = 1;]]></EventHandlingCode>"
                + "</BasicProperties><ExtendedProperties/></Control>")
                .replaceFirst("<Presentation>", "<TrafficLight><Id>1700000000098</Id><Name><![CDATA[light]]></Name><X>0</X><Y>0</Y></TrafficLight>$0");
        OMModel model = read(new ObjectModelSerializerImpl(), text).convertToCurrentVersion(null);
        // Main grows from 14 to 18 children, one for each of the four added elements.
        assertEquals(List.of("Main 18", "Customer 12", "Simulation", "Optimization"), outline(model));
        OMControl old = (OMControl) model.getActiveObjectClasses().get(0).getChildren().stream()
                .filter(e -> "old".equals(e.getName())).findFirst().get();
        // The code held under EventHandlingCode alone ends up as the button's action code.
        assertEquals("served = 1;", old.getActionCode());
    }

    /**
     * Stored values that are plain but optional are kept: a traffic light's green phase, and a USD
     * attribute saved without its variant flag, which is then no variant.
     */
    @Test
    void greenPhasesAndUsdAttributesWithoutVariantFlagAreKept() throws Exception {
        // The light carries a Duration and a GREEN State; the USD attribute goes right after the
        // first ActiveObjectClass opening tag and has a Value but no variant flag.
        String text = outlineText().replaceFirst("<Presentation>", "<TrafficLight><Id>1700000000098</Id><Name><![CDATA[light]]></Name>"
                + "<X>0</X><Y>0</Y><Duration Class=\"CodeValue\"><Code>30</Code></Duration><State>GREEN</State></TrafficLight>$0")
                .replaceFirst("<ActiveObjectClass>", "$0<UsdAttributesAndVariants><UsdAttribute><Id>1700000000099</Id>"
                + "<Name><![CDATA[colour]]></Name><Value><![CDATA[red]]></Value></UsdAttribute></UsdAttributesAndVariants>");
        // get(0) is Main, the class the attribute was inserted into, since the outline order puts
        // Main first.
        OMActiveObjectClass main = read(new ObjectModelSerializerImpl(), text).convertToCurrentVersion(null).getActiveObjectClasses().get(0);
        OMTrafficLight light = (OMTrafficLight) main.getChildren().stream().filter(e -> "light".equals(e.getName())).findFirst().get();
        // getStates is a list of phases; the single saved State becomes one phase that holds only
        // GREEN.
        assertEquals(List.of(List.of(TrafficLightState.GREEN)), light.getStates());
        OMUsdAttribute colour = main.getUsdProperties().getUsdAttributesAndVariants().get(0);
        assertEquals("red", colour.getValue());
        assertFalse(colour.isVariant());
    }

    @Test
    void aCustomExperimentInThePersonalEditionMarksTheModelInconsistent() throws Exception {
        // A CustomExperiment is inserted, yet the outline below still lists only Simulation and
        // Optimization.
        String text = outlineText().replaceFirst("<Experiments>",
                "<Experiments><CustomExperiment><Id>1700000000099</Id><Name><![CDATA[Custom]]></Name></CustomExperiment>");
        LoadedModel loaded = read(new ObjectModelSerializerImpl(), text);
        // The inconsistency is reported by the LoadedModel rather than by an exception, and the
        // read completes.
        assertFalse(loaded.isConsistentWithEdition());
        assertEquals(List.of("Main 14", "Customer 12", "Simulation", "Optimization"), outline(loaded.convertToCurrentVersion(null)));
    }
}
