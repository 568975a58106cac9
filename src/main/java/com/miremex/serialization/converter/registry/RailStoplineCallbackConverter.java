/*
 * Moves the train enter and exit callback code of rail stoplines from their stored XML into
 * parameters of each stopline's library controller. preprocessElement runs first and records the
 * XML element of every stopline it sees in elementXmlMap. process then walks levels, railyards and
 * their tracks to every stopline and applies both callbacks using the recorded XML. The map is
 * instance state shared by these calls, so process depends on the XML having been recorded for the
 * same model, and reset clears the map between conversions.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.markup.ILibraryControlledElement;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailStopline;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailTrack;
import com.miremex.objectmodel.elements.graphical.markup.railroad.OMRailyard;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.javatuples.Pair;
import org.jdom2.Element;

public class RailStoplineCallbackConverter implements IOldModelConverter, IOldXMLModelConverter {
    /**
     * Keyed by stopline; preprocessElement fills it, stoplineCallbackApplier reads it, and reset
     * empties it.
     */
    private final Map<ILibraryControlledElement, Element> elementXmlMap = new HashMap<>();

    /**
     * Each pair maps an XML child name (first) to a library parameter name (second), so the
     * "OnTrainEnter" element feeds the "onTrainEnter" parameter.
     */
    private static final Pair<String, String> enterCallbackPair = new Pair<>("OnTrainEnter", "onTrainEnter");
    private static final Pair<String, String> exitCallbackPair = new Pair<>("OnTrainExit", "onTrainExit");

    /**
     * Looks up the stopline's recorded XML and applies both callbacks; it reads the map at call
     * time, so it sees entries added after construction.
     */
    Consumer<ILibraryControlledElement> stoplineCallbackApplier = e ->
            this.applyCallbacks(elementXmlMap.get(e), e);

    @Override
    public String getUuidStr() {
        return "df4a6a60-9ce8-4c6c-91c0-ad5a5d732259";
    }

    @Override
    public void preprocessElement(OMAbstractModelElement omElement, Element xmlElement) {
        if (omElement instanceof OMRailStopline) {
            OMRailStopline e = (OMRailStopline)omElement;

            elementXmlMap.put(e, xmlElement);
        }
    }

    @Override
    public void reset() {
        elementXmlMap.clear();
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> issueManager) {
        // Only stoplines on tracks that are direct children of railyards, which are in turn direct
        // children of levels, are reached.
        model.getActiveObjectClasses().stream()
                .flatMap(aoc -> aoc.getLevels().stream())
                .flatMap(level -> level.getChildren().stream())
                .filter(OMRailyard.class::isInstance)
                .map(OMRailyard.class::cast)
                .flatMap(railyard -> railyard.getChildren().stream())
                .filter(OMRailTrack.class::isInstance)
                .map(OMRailTrack.class::cast)
                .flatMap(track -> track.getRailStoplines().stream())
                .forEach(stoplineCallbackApplier::accept);
    }

    private void applyCallbacks(Element xmlElement, ILibraryControlledElement stopline) {
        applyCallback(xmlElement, enterCallbackPair, stopline);
        applyCallback(xmlElement, exitCallbackPair, stopline);
    }

    private void applyCallback(Element xmlElement,
                               Pair<String, String> xmlNameToLibraryParamPair,
                               ILibraryControlledElement stopline) {
        // Each missing step (the callback element, its Code child, or non-empty text) ends the
        // method without touching the controller.
        Element callbackElement = xmlElement.getChild(xmlNameToLibraryParamPair.getValue0());
        if (callbackElement == null) {
            return;
        }

        Element scriptElement = callbackElement.getChild("Code");
        if (scriptElement == null) {
            return;
        }

        String callbackText = scriptElement.getText();
        if (callbackText == null || callbackText.isEmpty()) {
            return;
        }

        OMEmbeddedObject libraryElementController = stopline.getLibraryController();
        OMParamNameValue paramNameValue = ModelUtilities.findParamNameValueByName(libraryElementController, xmlNameToLibraryParamPair.getValue1());

        // The text is wrapped as code and checked once more with ModelUtilities.isEmpty before
        // anything is written.
        CodeValue codeValue = new CodeValue(callbackText);
        if (ModelUtilities.isEmpty(codeValue)) {
            return;
        }

        // An existing parameter gets its value replaced. Otherwise a new one with the code and a
        // null third argument is appended to the controller's list, and that list is set back on
        // the controller.
        if (paramNameValue != null) {
            paramNameValue.setValue(codeValue);
        } else {
            List parameters = libraryElementController.getParamNameValues();
            parameters.add(new ParamNameValue(xmlNameToLibraryParamPair.getValue1(), codeValue, null));
            libraryElementController.setParamNameValues(parameters);
        }
    }
}
