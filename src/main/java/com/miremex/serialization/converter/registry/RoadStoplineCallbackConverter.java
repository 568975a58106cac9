/*
 * Carries the on-car-passed code of road stop lines from old XML into each stop line's library
 * controller parameters. preprocessElement keeps the XML node of each OMRoadStopline. process then
 * walks the levels of every active object class down through road networks and roads, and hands
 * each stop line to stopLineApplier. The applier looks up the stop line's node and calls
 * applyOnCarPassedCode, which stores the OnCarPassedAction Code text as the onCarPassed parameter,
 * either replacing an existing value or appending a new parameter.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.markup.ILibraryControlledElement;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoad;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadNetwork;
import com.miremex.objectmodel.elements.graphical.markup.road.OMRoadStopline;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.jdom2.Element;

public class RoadStoplineCallbackConverter implements IOldModelConverter, IOldXMLModelConverter {

    private final Map<ILibraryControlledElement, Element> stopLineElements = new HashMap<>();
    private static final String ON_CAR_PASSED_ACTION = "OnCarPassedAction";
    private static final String ON_CAR_PASSED_PARAM = "onCarPassed";

    /**
     * The node is passed exactly as looked up, so every stop line reached by process is expected
     * to have been recorded by preprocessElement.
     */
    Consumer<ILibraryControlledElement> stopLineApplier = (lce) -> {
        applyOnCarPassedCode(stopLineElements.get(lce), lce);
    };

    @Override
    public void preprocessElement(OMAbstractModelElement element, Element node) {
        if (element instanceof OMRoadStopline stopline) {
            stopLineElements.put(stopline, node);
        }
    }

    @Override
    public void reset() {
        stopLineElements.clear();
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> reporter) {
        // Only road networks that are direct children of a level, and roads that are direct
        // children of a network, are visited.
        model.getActiveObjectClasses().stream()
                .flatMap(omaoc -> omaoc.getLevels().stream())
                .flatMap(omLevel -> omLevel.getChildren().stream())
                .filter(OMRoadNetwork.class::isInstance)
                .map(OMRoadNetwork.class::cast)
                .flatMap(rn -> rn.getChildren().stream())
                .filter(OMRoad.class::isInstance)
                .map(OMRoad.class::cast)
                .flatMap(omRoad -> omRoad.getStopLines().stream())
                .forEach(stopLine -> stopLineApplier.accept(stopLine));
    }

    private void applyOnCarPassedCode(Element stopLineNode, ILibraryControlledElement lce ) {
        Element action = stopLineNode.getChild(ON_CAR_PASSED_ACTION);
        // A missing action, a missing Code child or empty text each leave the controller
        // untouched.
        if (action == null) {
            return;
        }
        Element code = action.getChild("Code");
        if (code == null) {
            return;
        }

        String text = code.getText();
        if (text == null || text.isEmpty()) {
            return;
        }

        final OMParamNameValue param = ModelUtilities.findParamNameValueByName(lce.getLibraryController(), ON_CAR_PASSED_PARAM);
        CodeValue value = new CodeValue(text);
        // A code that ModelUtilities.isEmpty judges empty also leaves the parameter untouched,
        // even when the raw text was non-empty.
        if (ModelUtilities.isEmpty(value)) {
            return;
        }
        if (param != null) {
            param.setValue(value);
        } else {
            OMEmbeddedObject controller = lce.getLibraryController();
            // The controller's own list is appended to and then set back, so the new parameter
            // ends up last.
            List<OMParamNameValue> params = controller.getParamNameValues();
            params.add(new ParamNameValue(ON_CAR_PASSED_PARAM, value, null));
            controller.setParamNameValues(params);
        }
    }

    @Override
    public String getUuidStr() {
        return "6c4de826-daad-4cd4-b703-51dfe803e822";
    }
}
