/*
 * Runs the system-dynamics text import: SketchParser turns text into a sketch, ModelConverter
 * turns the sketch into a Model, and a UnitsLogger stub collects every message as text in a list
 * that the cases search. One case saves the imported model with ObjectModelSerializerImpl and
 * reads it back to check variables, equations, units, the table function, dimensions, links and
 * positions. The other cases convert short inline texts to check parse errors, unknown functions,
 * subscript ranges and equivalences, and the translation of formulas and units.
 */
package com.miremex.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.Model;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.dimension.DimensionTypeEnum;
import com.miremex.objectmodel.elements.dimension.OMDimension;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.connections.OMFlow;
import com.miremex.objectmodel.elements.graphical.controls.OMSlider;
import com.miremex.objectmodel.elements.graphical.shapes.OMText;
import com.miremex.objectmodel.elements.graphical.tablefunction.OMTableFunction;
import com.miremex.objectmodel.elements.graphical.variables.OMAuxVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMStockVariable;
import com.miremex.serialization.ObjectModelSerializerImpl;
import com.miremex.serialization.imports.ImportLogEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Importing a system-dynamics text model (the mdl job), and the rules the import rests on.
 */
class MdlImportTest {

    /**
     * An instance field, so under JUnit's default of one instance per test, entries do not carry
     * over between cases.
     */
    private final List<String> log = new ArrayList<>();

    private final UnitsLogger logger = new UnitsLogger() {
        @Override
        public void log(LogLevel level, String message, Object... arguments) {
            // Messages are stored after String.format, so tests compare against the final text;
            // the level is dropped.
            log.add(String.format(message, arguments));
        }

        @Override
        public void log(LogLevel level, AbstractModelElement element, String message, Object... arguments) {
            // Messages tied to an element go to the same list, without the element.
            log(level, message, arguments);
        }

        @Override
        public void log(ImportLogEntry entry) {
            // Import entries are stored as their toString text.
            log.add(entry.toString());
        }
    };

    private Model convert(String text) throws ParseException {
        // Inline texts are converted under the model name "M"; parseSketch and convert share the
        // same logger.
        return new ModelConverter().convert(new SketchParser(new StringReader(text)).parseSketch(logger), "M", logger);
    }

    private static <T> T find(Model model, Class<T> type, String name) {
        // Searches only the direct children of the first agent class and takes the first match by
        // type and name; orElseThrow fails the test when none is found.
        return ((OMActiveObjectClass) model.getActiveObjectClasses().get(0)).getChildren().stream()
                .filter(e -> type.isInstance(e) && name.equals(e.getName())).map(type::cast).findFirst().orElseThrow();
    }

    @Test
    void importedModelIsSavedAndReadBackWithItsVariablesEquationsAndPlaces() throws Exception {
        Model imported;
        try (InputStream in = new FileInputStream("src/test/resources/models/mdl/Population.mdl")) {
            imported = new ModelConverter().convert(new SketchParser(in).parseSketch(logger), "Population", logger);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectModelSerializerImpl serializer = new ObjectModelSerializerImpl();
        serializer.write(imported, out);
        // Written and then read back through the same serializer, so the checks below see the
        // saved form rather than the imported objects.
        OMModel model = serializer.read(new ByteArrayInputStream(out.toByteArray()), "Population", "Population.alp").convertToCurrentVersion(null);
        OMActiveObjectClass main = model.getActiveObjectClasses().get(0);
        OMStockVariable population = (OMStockVariable) main.getVariables().stream().filter(v -> v.getName().equals("Population")).findFirst().orElseThrow();
        assertEquals("Births - Deaths", population.getExpression());
        assertEquals("Initial_Population", population.getInitialValue());
        // The stock's position from the sketch, 300 by 200, survives the round trip.
        assertEquals(300.0, ((OMAbstractGraphicalElement) population).getX());
        assertEquals(200.0, ((OMAbstractGraphicalElement) population).getY());
        OMFlow births = (OMFlow) main.getVariables().stream().filter(v -> v.getName().equals("Births")).findFirst().orElseThrow();
        assertEquals("Population * Birth_Rate", births.getFormula());
        // The flow's target is the read-back stock itself, compared with equals.
        assertEquals(population, births.getTarget());
        OMAuxVariable birthRate = (OMAuxVariable) main.getVariables().stream().filter(v -> v.getName().equals("Birth_Rate")).findFirst().orElseThrow();
        assertEquals("Birth_Lookup( time() )", birthRate.getFormula());
        assertEquals("1 / Month", ((com.miremex.objectmodel.elements.IUnitable) birthRate).getUnit());
        OMTableFunction lookup = main.getTableFunctions().get(0);
        // The lookup keeps its three points, and its approximation order is 3.
        assertEquals(3, lookup.getValues().size());
        assertEquals(3, lookup.getApproximationOrder());
        OMAuxVariable capacity = (OMAuxVariable) main.getVariables().stream().filter(v -> v.getName().equals("Capacity")).findFirst().orElseThrow();
        // Capacity keeps its two values in braces, subscripted by Region.
        assertEquals("{500, 700}", capacity.getValue());
        assertEquals("Region", capacity.getDimensionReferences().get(0).getElementName());
        assertEquals(5, main.getLinks().size());
        assertTrue(main.getAnimationLayerElements().stream().anyMatch(e -> e instanceof OMText && "Births follow the lookup".equals(((OMText) e).getText())));
        assertTrue(main.getAnimationLayerElements().stream().anyMatch(e -> e instanceof OMSlider && "slider".equals(e.getName())));
    }

    @Test
    void syntaxErrorNamesItsLineAndColumn() {
        ParseException error = assertThrows(ParseException.class, () -> convert("a = 1 ~ m ~ |\nb = 1 + ) ~ m ~ |"));
        assertTrue(error.getMessage().contains("\"b\" at line 2, column 1"), error.getMessage());
    }

    @Test
    void unknownFunctionIsLoggedAndKeptAsText() throws Exception {
        Model model = convert("x = FOO(y) ~ ~ |\ny = 2 ~ ~ |");
        // The unknown call is kept as text, with spaces inside the parentheses, and the import
        // carries on.
        assertEquals("FOO( y )", find(model, OMAuxVariable.class, "x").getFormula());
        assertTrue(log.contains("The name FOO is unknown (in x)"), log.toString());
    }

    @Test
    void subscriptRangeBecomesRangeDimensionAndMappingIsLogged() throws Exception {
        // Region's items r1 to r3 become the range 1-3; the mapping to Zone is not imported, only
        // logged.
        Model model = convert("Region : (r1-r3) -> Zone ~ ~ |\nZone : north, south, east ~ ~ |");
        OMDimension region = (OMDimension) model.getDimensions().get(0);
        assertEquals(DimensionTypeEnum.range, region.getType());
        assertEquals("1-3", region.getRange());
        assertEquals(3, ((OMDimension) model.getDimensions().get(1)).getItems().size());
        assertTrue(log.contains("Dimension Region: the mappings Zone are skipped"), log.toString());
    }

    @Test
    void subscriptEquivalenceTakesTheItemsOfTheDimensionItNames() throws Exception {
        Model model = convert("Area <-> Zone ~ ~ |\nZone : north, south ~ ~ |\nSector <-> Nowhere ~ ~ |");
        // Sizes follow declaration order: Area takes Zone's two items, while Sector names an
        // undeclared dimension and ends up with one item.
        assertEquals(List.of(2, 2, 1), model.getDimensions().stream().map(d -> ((OMDimension) d).getItems().size()).toList());
    }

    @Test
    void unitsAndEquationsAreConvertedToJava() throws Exception {
        Model model = convert("v = IF THEN ELSE(w > 1, w ^ 2, 0) ~ m/s ~ |\nw = 2 ~ dmnl ~ |");
        OMAuxVariable v = find(model, OMAuxVariable.class, "v");
        // IF THEN ELSE becomes a conditional expression, and ^ becomes a pow call.
        assertEquals("w > 1 ? pow( w, 2 ) : 0", v.getFormula());
        assertEquals("m / s", ((com.miremex.objectmodel.elements.IUnitable) v).getUnit());
        // The unit dmnl comes out as an empty string, while m/s gains spaces around the slash.
        assertEquals("", ((com.miremex.objectmodel.elements.IUnitable) find(model, OMAuxVariable.class, "w")).getUnit());
    }
}
