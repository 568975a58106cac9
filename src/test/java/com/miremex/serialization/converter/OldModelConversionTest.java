/*
 * Opens an 8.4.3 fixture with the real OldALPConverterRegistry and converts it against an empty
 * workspace context. It then checks one visible effect for each kind of converter: object-model
 * changes, XML edits, code rewrites, log-only notices and inserted elements. The converted model
 * is written and reopened with a fresh serializer, which shows that the saved text lists every
 * registered converter and that reading it back logs nothing. A second case builds a conveyor
 * network by hand and runs two converters on it directly.
 */
package com.miremex.serialization.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miremex.objectmodel.elements.IWorkspaceContext;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.references.ClassReference;
import com.miremex.objectmodel.elements.graphical.markup.material.Conveyor;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorNetwork;
import com.miremex.objectmodel.elements.graphical.markup.material.ConveyorSimpleStation;
import com.miremex.serialization.converter.registry.ConveyorPath848Converter;
import com.miremex.serialization.converter.registry.MHL840Converter;
import com.miremex.objectmodel.elements.experiment.OMExperiment;
import com.miremex.objectmodel.elements.experiment.simulation.ExecutionModeEnum;
import com.miremex.objectmodel.elements.experiment.simulation.OMSimulationExperiment;
import com.miremex.objectmodel.elements.graphical.connections.PolarityTypeEnum;
import com.miremex.objectmodel.elements.graphical.event.OMAbstractEvent;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.LoadedModel;
import com.miremex.serialization.ObjectModelSerializerImpl;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConversionMessageType;
import com.miremex.ui.MessageSeverity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

/**
 * Opening a model saved by version 8.4.3 (no ConvertersApplied) as the IDE does, with its
 * converter registry: converters of each kind run once, and the saved file is not converted again.
 */
class OldModelConversionTest {

  private static final Path OLD = Path.of("src/test/resources/models/Old843.alp");

  /**
   * Returns empty model and library lists; both cases pass it to convertToCurrentVersion.
   */
  private static final IWorkspaceContext WORKSPACE = new IWorkspaceContext() {
    public List<OMModel> getModels() { return List.of(); }
    public List<OMLibrary> getLibraries() { return List.of(); }
  };

  private static LoadedModel open(ObjectModelSerializerImpl serializer, byte[] file) {
    // A new registry is set on each call, so the first read and the reopen each use their own
    // registry instance.
    serializer.setOldALPConverterRegistry(new OldALPConverterRegistry());
    return serializer.read(new ByteArrayInputStream(file), "Old843", OLD.toString());
  }

  @Test
  void anOlderModelIsConvertedOnceAndSavedWithEveryConverterApplied() throws Exception {
    ObjectModelSerializerImpl serializer = new ObjectModelSerializerImpl();
    LoadedModel loaded = open(serializer, Files.readAllBytes(OLD));
    // Conversion happens here, not during read; the log is then taken from the same LoadedModel.
    OMModel model = loaded.convertToCurrentVersion(WORKSPACE);
    List<ConversionLogEntry> log = loaded.getConversionLog();
    OMActiveObjectClass main = model.getActiveObjectClasses().get(0);

    // object model, logged: RemoveSimultaneousEventsSelectionModeConverter
    OMExperiment simulation = model.getExperiments().get(0);
    assertTrue(simulation.getBeforeSimulationRunCode().startsWith("getEngine().setSimultaneousEventsSelectionMode(Engine.FIFO);"));
    // Matched by identity, so the entry must refer to this very experiment object.
    assertTrue(log.stream().anyMatch(e -> e.getElement() == simulation && e.getType() == ConversionMessageType.MODEL_CONVERSION));
    // object model: TransporterFleetResumeTimeConverter
    assertEquals("delayToResumeMovement", main.getEmbeddedObjects().get(0).getParamNameValues().get(0).getName());
    // XML: LinkPolarityConverter
    assertEquals(PolarityTypeEnum.NEGATIVE, main.getLinks().get(0).getPolarityType());
    // code field: QueueAreaGeneric870Converter
    assertEquals("QueueArea<?> area = null;", ((OMAbstractEvent) ModelUtilities.findByName(main.getChildren(), "arrival")).getAction());
    // notice only: AgentNotInSpaceWarningConverter
    assertTrue(log.stream().anyMatch(e -> e.getElement() == main && e.getSeverity() == MessageSeverity.WARNING));
    // XML, with a notice that says what it did: OptimizationExperimentConverter
    assertTrue(log.stream().anyMatch(e -> e.getMessage().equals("Parameters of the Design type were converted to the Discrete type")));
    // a new element, with an id and a free name of its own: InsertLevel86Converter
    assertEquals("level", main.getCurrentLevel().getName());
    // A non-zero id shows that the inserted level was given an id of its own.
    assertNotEquals(0L, main.getCurrentLevel().getId());

    ByteArrayOutputStream saved = new ByteArrayOutputStream();
    serializer.write(model, saved);
    String text = saved.toString(StandardCharsets.UTF_8);
    // A separate registry supplies the converter list; each converter's uuid must appear in a Uuid
    // tag of the saved text, which is what the reopen below relies on.
    for (Supplier<IOldModelConverter> converter : new OldALPConverterRegistry().getAllConverters()) {
      assertTrue(text.contains("<Uuid>" + converter.get().getUuidStr() + "</Uuid>"));
    }
    // Reopened from the saved bytes with a new serializer, so only the file carries over from the
    // first read.
    LoadedModel reopened = open(new ObjectModelSerializerImpl(), saved.toByteArray());
    OMSimulationExperiment simulationReadBack = (OMSimulationExperiment) reopened.convertToCurrentVersion(WORKSPACE).getExperiments().get(0);
    // An empty log on reopen shows that no converter ran a second time.
    assertEquals(List.of(), reopened.getConversionLog());
    // saved without an execution mode in the file, the experiment reads back with the plain one
    assertEquals(ExecutionModeEnum.virtualTime, simulationReadBack.getPresentationProperties().getExecutionMode());
  }

  /**
   * A conveyor inside a network has its old parameter renamed, and a station of it without a
   * loading mode gets the default one.
   */
  @Test
  void conveyorsInANetworkAreUpgraded() throws Exception {
    OMModel model = open(new ObjectModelSerializerImpl(), Files.readAllBytes(OLD)).convertToCurrentVersion(WORKSPACE);
    OMActiveObjectClass main = model.getActiveObjectClasses().get(0);
    // The network, conveyor and station are added after conversion, so the two converters below
    // see them only because they are called directly.
    ConveyorNetwork network = new ConveyorNetwork();
    main.addModelElement(network);
    Conveyor conveyor = new Conveyor();
    network.addModelElement(conveyor);
    // The conveyor starts with the old mainConveyor parameter set to true; afterwards its first
    // entry is named maximumPriority.
    conveyor.getLibraryController().getParamNameValues().add(new ParamNameValue("mainConveyor", new CodeValue("true"), null));
    ConveyorSimpleStation station = new ConveyorSimpleStation();
    conveyor.addModelElement(station);
    // The station refers to the descriptor class in the material handling library but has no
    // parameters yet.
    station.getLibraryController().setAocReference(
        new ClassReference<>("com.miremex.libraries.material_handling", "ConveyorSimpleStationDescriptor"));
    // Each process call takes the model and a log consumer; the empty lambdas drop the messages.
    new ConveyorPath848Converter().process(model, e -> { });
    new MHL840Converter().process(model, e -> { });
    assertEquals("maximumPriority", conveyor.getLibraryController().getParamNameValues().get(0).getName());
    // The station's first parameter is now loadingMode, added where there was none.
    assertEquals("loadingMode", station.getLibraryController().getParamNameValues().get(0).getName());
  }
}
