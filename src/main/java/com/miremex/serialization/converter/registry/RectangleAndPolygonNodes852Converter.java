/*
 * Rectangle and polygon node XML recorded during preprocessing feeds the speedRestricted and
 * maxSpeed parameters of each node's library controller. preprocessElement keeps the XML element
 * only for node shapes, storing it in xmlByElement. process then collects node shapes from the
 * model, looks up each one's XML, and applies the restriction and then the limit. The map is
 * instance state filled before process runs and cleared by reset.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.markup.ILibraryControlledElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractLevelElement;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.markup.OMNetwork;
import com.miremex.objectmodel.elements.graphical.markup.PolygonNode;
import com.miremex.objectmodel.elements.graphical.markup.RectangleNode;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.SerializationUtils;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.jdom2.Element;

/**
 * Converts the speed limit restriction and value properties of rectangle and polygon nodes to library parameters of the nodes.
 */
public class RectangleAndPolygonNodes852Converter implements IOldModelConverter, IOldXMLModelConverter {
    /**
     * Holds XML for node shapes only, keyed by the model element; process reads it and reset
     * empties it.
     */
    private final Map<OMAbstractModelElement, Element> xmlByElement = new HashMap<>();


    @Override
    public String getUuidStr() {
        return "4fe10751-c399-4752-94b7-30113ad45070";
    }

    @Override
    public void preprocessElement(OMAbstractModelElement e, Element xmlElement) {
        if (isNodeShape.test(e)) {
            xmlByElement.put(e, xmlElement);
        }
    }

    @Override
    public void reset() {
        xmlByElement.clear();
    }

    /**
     * Both preprocessElement and collectNodeShapes use this test, so the shapes recorded and the
     * shapes processed are chosen by the same rule.
     */
    private final Predicate<OMAbstractModelElement> isNodeShape = e -> e instanceof PolygonNode || e instanceof RectangleNode;


    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> issueManager) {
        List<ILibraryControlledElement> nodeShapes = collectNodeShapes(model);
        for (ILibraryControlledElement nodeShape : nodeShapes) {
            // The XML is found through the same element objects that preprocessElement recorded,
            // so process needs that pass to have run for this model.
            Element xml = xmlByElement.get(nodeShape);

            applySpeedRestriction(xml, nodeShape);
            applySpeedLimit(xml, nodeShape);
        }
    }

    /**
     * Scans the direct children of each level and, for networks, their direct children too; node
     * shapes nested any deeper are not collected.
     */
    private List<ILibraryControlledElement> collectNodeShapes(OMModel model) {
        List<ILibraryControlledElement> result = new ArrayList<>();
        for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
            for (OMLevel level : aoc.getLevels()) {
                for (OMAbstractLevelElement element : level.getChildren()) {
                    if (element instanceof OMNetwork) {
                        OMNetwork network = (OMNetwork) element;
                        for (OMAbstractMarkup markup : network.getChildren()) {
                            if (isNodeShape.test(markup)) {
                                // The cast gives access to the node's library controller for the
                                // parameter writes.
                                result.add((ILibraryControlledElement) markup);
                            }
                        }
                    } else if (isNodeShape.test(element)) {
                        result.add((ILibraryControlledElement) element);
                    }
                }
            }
        }
        return result;
    }

    private void applySpeedLimit(Element xmlElement, ILibraryControlledElement element) {
        // A missing SpeedLimitValue child leaves maxSpeed untouched.
        Element speedLimitElement = xmlElement.getChild("SpeedLimitValue");
        if (speedLimitElement == null) {
            return;
        }

        OMParamNameValue paramNameValue = ModelUtilities.findParamNameValueByName(element.getLibraryController(), "maxSpeed");

        // The parsed number becomes code text through its toString and keeps its unit, so a Double
        // of 10 becomes CodeUnitValue("10.0", that unit).
        IUnitValue unitValue = SerializationUtils.processUnitValue(speedLimitElement);
        CodeUnitValue codeUnitValue = new CodeUnitValue(unitValue.getValue().toString(), unitValue.getUnit());

        // Overwrites an existing maxSpeed parameter, or appends a new one to the controller's
        // parameter list and sets that list back.
        if (paramNameValue != null) {
            paramNameValue.setValue(codeUnitValue);
        } else {
            OMEmbeddedObject controller = element.getLibraryController();
            List parameters = controller.getParamNameValues();
            parameters.add(new ParamNameValue("maxSpeed", codeUnitValue, null));
            controller.setParamNameValues(parameters);
        }
    }

    private void applySpeedRestriction(Element xmlElement, ILibraryControlledElement element) {
        // getChildText returns null when the SpeedLimit child is absent, and in that case nothing
        // changes.
        String suppressStatus = xmlElement.getChildText("SpeedLimit");
        if (suppressStatus == null) {
            return;
        }

        OMParamNameValue paramNameValue = ModelUtilities.findParamNameValueByName(element.getLibraryController(), "speedRestricted");

        // The raw text is kept as code. "false" or an empty string leaves any existing
        // speedRestricted parameter as it was, while a value such as "true" is written.
        ICodeValue value = new CodeValue(suppressStatus);

        if (!value.getCode().equals("false") && !value.getCode().isEmpty()) { // if the speed limit was enabled, override parameter
            if (paramNameValue != null) {
                paramNameValue.setValue(value);
            } else { // otherwise add new
                OMEmbeddedObject controller = element.getLibraryController();
                List parameters = controller.getParamNameValues();
                parameters.add(new ParamNameValue("speedRestricted", value, null));
                controller.setParamNameValues(parameters);
            }
        }
    }

}
