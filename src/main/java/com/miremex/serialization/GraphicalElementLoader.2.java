/*
 * Builds an agent class model object (ActiveObjectClass) from one JDOM XML element, and also reads
 * output definitions and Omniverse connector settings. parseActiveObjectClass first copies scalar
 * settings onto the new class. It then loads each group of child elements into one local list,
 * graphicalElements, while filling id-keyed maps (elementsById, parametersById, presentations,
 * inspectionWindows, embeddedObjects) that later steps use to resolve references between elements.
 * Only after every group is read are the collected elements added to the class. Steps that need a
 * populated class run after that: connecting inspection windows, linking presentations, filling
 * statechart and action-chart contents, and pruning leftover embedded-object presentations.
 * parseOutputs and parseOmniverseConnector are standalone readers that each turn one XML node into
 * one model object.
 */
package com.miremex.serialization;
import com.miremex.internal.util.ObjModelUtils;
import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.ActiveObjectClass;
import com.miremex.objectmodel.elements.FlowChartsUsage;
import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.IContainer;
import com.miremex.objectmodel.elements.IUsdModelElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMFolder;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OmniverseConnectionMode;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.cloud.OMOutput;
import com.miremex.objectmodel.elements.cloud.Output;
import com.miremex.objectmodel.elements.graphical.ComputationMomentEnum;
import com.miremex.objectmodel.elements.graphical.ContainerLink;
import com.miremex.objectmodel.elements.graphical.EmbeddedObject;
import com.miremex.objectmodel.elements.graphical.IElementWithInspectionWindow;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.OMAgentLink;
import com.miremex.objectmodel.elements.graphical.OMContainerLink;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMInspectionWindow;
import com.miremex.objectmodel.elements.graphical.OMOmniverseConnector;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractActionElement;
import com.miremex.objectmodel.elements.graphical.connections.OMConnector;
import com.miremex.objectmodel.elements.graphical.controls.OMWindow3D;
import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;
import com.miremex.objectmodel.elements.graphical.markup.road.OMTrafficLight;
import com.miremex.objectmodel.elements.graphical.ports.OMPort;
import com.miremex.objectmodel.elements.graphical.shapes.OMAbstractShape;
import com.miremex.objectmodel.elements.graphical.shapes.SkyboxEnum;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.objectmodel.elements.graphical.variables.IShadowable;
import com.miremex.objectmodel.elements.graphical.variables.OMCausalLoop;
import com.miremex.objectmodel.elements.graphical.variables.OMHideCondition;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;
import com.miremex.objectmodel.elements.graphical.variables.OMShadow;
import com.miremex.objectmodel.elements.graphical.variables.OMVariable;
import com.miremex.objectmodel.elements.graphical.variables.ParameterEditor;
import com.miremex.objectmodel.elements.options.OMOption;
import com.miremex.objectmodel.elements.options.OMOptionsList;
import com.miremex.objectmodel.elements.references.OMResourceReference;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.UnitType;
import com.miremex.util.Logger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import org.javatuples.Pair;
import org.jdom2.Element;

/**
 * Processes Graphical Elements
 */
class GraphicalElementLoader implements ILoadingResult {

    private Product product = Product.Personal;
    private boolean enabled = true;
    private BiConsumer<OMAbstractModelElement, Element> elementHandler;

    private final static Map<String, String> agentTypeAliases;
    
    private static final String SINGLE_TYPE = "single";
    private static final String COLLECTION_UNIDIRECTIONAL = "collectionUnidirectional";

    private final Map<String, String> nameMap;

    /**
     * Returns the fully populated class. The path argument is handed to presentation loading,
     * folders to folder assignment, optionsLists and options to custom distributions, and subdir
     * to agent links and connectors. Every child tag is optional unless its parse call
     * dereferences it. Malformed numeric or enum text throws from the standard parse methods
     * instead of being skipped.
     */
    public OMActiveObjectClass parseActiveObjectClass(Element element, String path,
                                                      Map<Long, OMFolder> folders, Map<Long, OMOptionsList> optionsLists,
                                                      Map<Long, OMOption> options, OMModel model, String subdir) {
        // Common container data is loaded before anything else, so the element's own identity is
        // in place before the folder and the other properties are applied.
        ActiveObjectClass aoc = new ActiveObjectClass();
        loadContainerElement(aoc, element);
        parseFolder(aoc, folders, element);

        // Each optional child is applied only when present, so an absent tag leaves the class
        // default untouched. Boolean.parseBoolean gives true only for "true" in any letter case
        // and false for any other text. Long.parseLong and Integer.parseInt throw
        // NumberFormatException on non-numeric text.
        String forceAnimationInSpaceChild = element.getChildText("ForceAnimationInSpace");
        if (forceAnimationInSpaceChild != null) {
            aoc.setForceAnimationInSpace(Boolean.parseBoolean(forceAnimationInSpaceChild));
        }
        String samplesToKeepChild = element.getChildText("SamplesToKeep");
        if (samplesToKeepChild != null) {
            aoc.setSamplesToKeep(Long.parseLong(samplesToKeepChild));
        }
        String chartElementCurveAndDataTableLimit = element.getChildText("LimitNumberOfArrayElements");
        if (chartElementCurveAndDataTableLimit != null) {
            aoc.setLimitNumberOfArrayElements(Boolean.parseBoolean(chartElementCurveAndDataTableLimit));
        }
        String chartElementCurveAndDataTableLimitValue = element.getChildText("ElementsLimitValue");
        if (chartElementCurveAndDataTableLimitValue != null) {
            aoc.setElementsLimitValue(Integer.parseInt(chartElementCurveAndDataTableLimitValue));
        }
        String isFlowchartBlockChild = element.getChildText("FlowchartBlock");
        if (isFlowchartBlockChild != null) {
            aoc.setFlowchartBlock(Boolean.parseBoolean(isFlowchartBlockChild));
        }
        // Delegates the present-or-absent check and the boolean conversion to SerializationUtils,
        // passing the setter as a callback.
        SerializationUtils.parseBoolean(element, "Logging", aoc::setLogging);
        isFlowchartBlockChild = element.getChildText("FlowchartBlock");
        if (isFlowchartBlockChild != null) {
            aoc.setFlowchartBlock(Boolean.parseBoolean(isFlowchartBlockChild));
        }
        // FlowChartsUsage.valueOf needs the exact constant name. Any other text, including
        // different letter case, throws IllegalArgumentException.
        String flowChartsUsageChild = element.getChildText("FlowChartsUsage");
        if ( flowChartsUsageChild != null) {
            aoc.setFlowChartsUsage(FlowChartsUsage.valueOf(flowChartsUsageChild));
        }
        // The grid colour, background colour, environment resource, type, intensity and rotations
        // are all written into the one skybox properties object owned by the class, not into
        // fields of the class itself.
        Element sceneGridColorElement = element.getChild("SceneGridColor");
        if (sceneGridColorElement != null) {
            aoc.getSkyboxProperties().setGridColor(parseColor(sceneGridColorElement));
        }
        Element sceneBackgroundColorElement = element.getChild("SceneBackgroundColor");
        if (sceneBackgroundColorElement != null) {
            aoc.getSkyboxProperties().setBackgroundColor(parseColor(sceneBackgroundColorElement));
        }
        Element environmentResourceRefChild = element.getChild("EnvironmentResourceRef");
        if (environmentResourceRefChild != null) {
            OMResourceReference resourceReference = null;
            resourceReference = readResourceReference(environmentResourceRefChild);
            aoc.getSkyboxProperties().setResourceReference(resourceReference);
        }
        String environmentTypeChild = element.getChildText("EnvironmentType");
        if(environmentTypeChild != null) {
            // Enum.valueOf with SkyboxEnum behaves like SkyboxEnum.valueOf: the text must match a
            // constant name exactly or an IllegalArgumentException is thrown.
            aoc.getSkyboxProperties().setEnvironmentType(Enum.valueOf(SkyboxEnum.class, environmentTypeChild));
        }
        String sceneEnvironmentIntensityChild = element.getChildText("SceneEnvironmentIntansity");
        if(sceneEnvironmentIntensityChild != null) {
            aoc.getSkyboxProperties().setIntensity(Double.parseDouble(sceneEnvironmentIntensityChild));
        }
        // The three rotation angles are read independently as floats. A file can set any subset of
        // them, and the others keep their defaults.
        String environmentRotationXChild = element.getChildText("EnvironmentRotationX");
        if (environmentRotationXChild != null) {
            aoc.getSkyboxProperties().setRotationX(Float.parseFloat(environmentRotationXChild));
        }
        String environmentRotationYChild = element.getChildText("EnvironmentRotationY");
        if (environmentRotationYChild != null) {
            aoc.getSkyboxProperties().setRotationY(Float.parseFloat(environmentRotationYChild));
        }
        String environmentRotationZChild = element.getChildText("EnvironmentRotationZ");
        if (environmentRotationZChild != null) {
            aoc.getSkyboxProperties().setRotationZ(Float.parseFloat(environmentRotationZChild));
        }
        // The superclass is stored as raw text and, separately, as a structured class reference. A
        // file may carry either one or both, and both are applied when present.
        String extendsTextChild = element.getChildText("Extends");
        if (extendsTextChild != null) {
            aoc.setExtendsText(extendsTextChild);
        }
        Element extendsReferenceElement = element.getChild("ExtendsReference");
        if (extendsReferenceElement != null) {
            aoc.setExtendsReference(SerializationUtils.processClassReference(extendsReferenceElement));
        }
        // Each Parameter child becomes one ParamNameValue pairing its Name text with the code
        // value loaded from its Value child, and null as the third argument. The list replaces the
        // class's parameter values as a whole, so an empty Parameters element yields an empty list
        // rather than keeping the old values.
        Element parametersElement = element.getChild("Parameters");
        if (parametersElement != null) {
            List<Element> parameterElements = parametersElement.getChildren("Parameter");
            List<ParamNameValue> params = new ArrayList<>(parameterElements.size());
            for (Element parameterElement : parameterElements) {
                String paramName = parameterElement.getChildText("Name");
                ICodeValue codeValue = loadCodeValue(parameterElement.getChild("Value"));
                ParamNameValue paramNameValue = new ParamNameValue(paramName, codeValue, null);
                params.add(paramNameValue);
            }
            aoc.setParamNameValues(params);
        }
        String implementsTextChild = element.getChildText("Implements");
        // Implements, StartupCode and DestroyCode are stored only when they contain non-whitespace
        // text. Blank or whitespace-only content is treated the same as an absent tag.
        if (implementsTextChild != null && implementsTextChild.trim().length() > 0) {
            aoc.setImplementsText(implementsTextChild);
        }
        String startupCodeTxt = element.getChildText("StartupCode");
        if (startupCodeTxt != null && startupCodeTxt.trim().length() > 0) {
            aoc.setStartupCode(startupCodeTxt);
        }

        // A RotationCode inside AgentProperties is turned into a setRotation call placed in front
        // of the startup code. This must run after StartupCode is read so the existing code can be
        // kept. Example: RotationCode "PI/2" with startup code "init();" becomes
        // "setRotation(PI/2);\ninit();". Without startup code it becomes just
        // "setRotation(PI/2);".
        Element agentPropertiesElement = element.getChild("AgentProperties");
        if (agentPropertiesElement != null) {
            String rotationCode = agentPropertiesElement.getChildText("RotationCode");
            if (rotationCode != null) {
                String setRotationString = "setRotation(" + rotationCode + ");";
                String existingStartupCode = aoc.getStartupCode();
                if (existingStartupCode != null && !"".equals(existingStartupCode)) {
                    aoc.setStartupCode(setRotationString + "\n" + existingStartupCode);
                } else {
                    aoc.setStartupCode(setRotationString);
                }
            }
        }

        String destroyCodeTxt = element.getChildText("DestroyCode");
        if (destroyCodeTxt != null && destroyCodeTxt.trim().length() > 0) {
            aoc.setDestroyCode(destroyCodeTxt);
        }
        String makeDefaultViewAreaTxt = element.getChildText("MakeDefaultViewArea");
        // Unlike the other flags, MakeDefaultViewArea is always written: a missing tag explicitly
        // sets false instead of leaving the default.
        boolean makeDefaultViewArea = makeDefaultViewAreaTxt != null ? Boolean.parseBoolean(makeDefaultViewAreaTxt) : false;
        aoc.setMakeDefaultViewArea(makeDefaultViewArea);

        String genericText = element.getChildText("Generic");
        if (genericText != null) {
            aoc.setGeneric(Boolean.parseBoolean(genericText));
        }

        loadGenericParameters(element, aoc);

        // The same AgentProperties child feeds both the agent properties and the dimension
        // properties objects of the class.
        Element agentPropertiesChild = element.getChild("AgentProperties");
        if (agentPropertiesChild != null) {
            loadAgentProperties(aoc.getAgentProperties(), agentPropertiesChild);
            loadDimensions(aoc.getDimensionProperties(), agentPropertiesChild);
        }

        // One EnvironmentProperties child supplies both the environment settings, which also
        // receive the model, and the agent-link animation settings.
        Element environmentPropertiesElement = element.getChild("EnvironmentProperties");
        if (environmentPropertiesElement != null) {
            loadEnvironmentProperties(model, aoc.getEnvironmentProperties(), environmentPropertiesElement);
            loadAgentLinkAnimationProperties(aoc.getAgentLinkAnimationProperties(), environmentPropertiesElement);
        }

        Element datasetsCreationPropertiesElement = element.getChild("DatasetsCreationProperties");
        if (datasetsCreationPropertiesElement != null) {
            loadActiveObjectClassSettings(model, aoc, datasetsCreationPropertiesElement);
        }

        // The scale ruler is added to the class straight away instead of going through
        // graphicalElements, so it is in the class before the collected elements are added at the
        // end.
        Element scaleElement = element.getChild("ScaleRuler");
        if (scaleElement != null) {
            aoc.addModelElement(loadScale(scaleElement));
        }

        // graphicalElements gathers every loaded element until the bulk add near the end.
        // elementsById indexes variables, their shadows and ports by id so that connectors can
        // find their endpoints later.
        List<OMAbstractModelElement> graphicalElements = new ArrayList<>();
        Map<Long, OMAbstractModelElement> elementsById = new HashMap<>();

        Element variablesElement = element.getChild("Variables");
        if (variablesElement != null) {
            List<Element> variableElements = variablesElement.getChildren("Variable");

            // Hide conditions are recorded as (condition, parameter id) pairs and resolved only
            // after the whole variable list is read, because a condition may name a parameter that
            // appears later in the file.
            Map<Long, OMParameter> parametersById = new HashMap<>();
            List<Pair<OMHideCondition, Long>> hideParameterConditions = new ArrayList<>();

            for (Element variableElement : variableElements) {
                // loadVariable also receives graphicalElements, so it may append elements of its
                // own besides the returned variable. A null result is skipped.
                OMVariable var = loadVariable(variableElement, hideParameterConditions, graphicalElements);
                if (var != null) {
                    // Shadows of shadowable variables are indexed by id and placed in the list
                    // ahead of their variable. The final add step skips OMShadow entries, so their
                    // presence in the list is seen only by the lookups and steps that receive it
                    // in between.
                    if (var instanceof IShadowable) {
                        IShadowable shadowable = (IShadowable) var;
                        for (OMShadow shadow : shadowable.getShadows()) {
                            elementsById.put(shadow.getId(), shadow);
                            graphicalElements.add(shadow);
                        }
                    }
                    elementsById.put(var.getId(), var);
                    graphicalElements.add(var);
                    if (var instanceof OMParameter) {
                        OMParameter param = (OMParameter) var;
                        parametersById.put(var.getId(), param);
                    }
                }
            }

            // Second pass over the deferred hide conditions. A condition whose parameter id
            // matches a loaded parameter is bound to it. Otherwise the condition is removed from
            // its parent, which is cast to ParameterEditor. Example: a condition pointing at id 42
            // when only parameters 7 and 9 were loaded is dropped.
            for (Pair<OMHideCondition, Long> conditionParameterPair : hideParameterConditions) {
                OMParameter parameter = parametersById.get(conditionParameterPair.getValue1());
                if (parameter != null) {
                    conditionParameterPair.getValue0().setParameter(parameter);
                } else {
                    ((ParameterEditor)conditionParameterPair.getValue0().getParent()).removeHideCondition(conditionParameterPair.getValue0());
                }

            }
        }

        // Causal loops are appended in file order, and a null result from the loader is skipped.
        Element causalLoopsElement = element.getChild("CausalLoops");
        if (causalLoopsElement != null) {
            List<Element> loopElements = causalLoopsElement.getChildren("CausalLoop");
            for (Element loopElement : loopElements) {
                OMCausalLoop loop = loadCausalLoop(loopElement);
                if (loop != null) {
                    graphicalElements.add(loop);
                }
            }
        }

        Element agentLinksElement = element.getChild("AgentLinks");
        if (agentLinksElement != null) {
            List<Element> linkedAgentElements = agentLinksElement.getChildren("AgentLink");
            for (Element linkedAgentElement : linkedAgentElements) {
                // An agent link flagged BackwardCompatibility=true is skipped entirely and never
                // becomes a model element. Any other value, or a missing flag, loads the link
                // normally.
                String backwardCompatibilityTxt = linkedAgentElement.getChildText("BackwardCompatibility");
                if (backwardCompatibilityTxt != null && Boolean.parseBoolean(backwardCompatibilityTxt)) {
                    continue;
                }
                OMAgentLink agentLink = loadAgentLink(linkedAgentElement, aoc, subdir);
                if (agentLink != null) {
                    graphicalElements.add(agentLink);
                }
            }
        }

        Element containerLinksElement = element.getChild("ContainerLinks");
        if (containerLinksElement != null) {
            List<Element> linkedCointainerElements = containerLinksElement.getChildren("ContainerLink");
            for (Element linkedContainerElement : linkedCointainerElements) {
                // A container link takes the common container fields from its own XML, plus an
                // optional reference to the class it contains.
                OMContainerLink containerLink = new ContainerLink();
                loadContainerElement(containerLink, linkedContainerElement);
                Element activeObjectClassElement = linkedContainerElement.getChild("ActiveObjectClass");
                if (activeObjectClassElement != null) {
                    containerLink.setAocReference(SerializationUtils.processClassReference(activeObjectClassElement));
                }
                if (containerLink != null) {
                    graphicalElements.add(containerLink);
                }
            }
        }

        Element portsElement = element.getChild("Ports");
        if (portsElement != null) {
            List<Element> portElements = portsElement.getChildren("Port");
            for (Element portElement : portElements) {
                // Ports are indexed in elementsById so that connectors loaded further down can
                // resolve port endpoints by id.
                OMPort port = loadPort(portElement);
                if (port != null) {
                    elementsById.put(port.getId(), port);
                    graphicalElements.add(port);
                }
            }
        }

        // These maps and lists are filled by loadPresentationElements and used by later steps.
        // presentations holds embedded-object presentations waiting to be claimed, cameraRefs
        // holds the camera id of each 3D window, elementsFromXml pairs XML with the model elements
        // built from it, and inspectionWindows maps connected element ids to their windows.
        Map<Long, OMAbstractGraphicalElement> presentations = new HashMap<>();
        Map<OMWindow3D, String> cameraRefs = new HashMap<>();
        List<Pair<Element, OMAbstractModelElement>> elementsFromXml = new ArrayList<>();
        Map<Long, OMInspectionWindow> inspectionWindows = new HashMap<>();
        loadPresentationElements(element, graphicalElements, presentations, inspectionWindows, cameraRefs, path, elementsFromXml, model, false);

        // Cameras are resolved only after all presentations exist, since a 3D window may name a
        // camera defined after it. findCamera searches the collected list by the stored id, and a
        // null id leaves the window without a camera.
        for (OMWindow3D window3D : cameraRefs.keySet()) {
            String cameraId = cameraRefs.get(window3D);
            if (cameraId != null) {
                window3D.setCamera(findCamera(graphicalElements, cameraId));
            }
        }

        loadAreas(element, graphicalElements);

        Element dependencesElement = element.getChild("Dependences");
        if (dependencesElement != null) {
            // Dependency links are loaded after presentations and receive the collected list, so
            // their endpoints can be looked up among elements already loaded. A null result is
            // skipped.
            List<Element> linkElements = dependencesElement.getChildren("Link");
            for (Element linkElement : linkElements) {
                OMAbstractGraphicalElement graphicalElement = loadLink(linkElement, graphicalElements);
                if (graphicalElement != null) {
                    graphicalElements.add(graphicalElement);
                }
            }
        }

        // Action-chart and statechart elements are created now, but their XML is kept in maps
        // keyed by source element. Their contents are filled in only after the elements have been
        // added to the class.
        Map<Element, OMAbstractActionElement> actionElementsFromXml = new HashMap<>();
        Element actionChartElements = element.getChild("ActionChartElements");
        if (actionChartElements != null) {
            List<Element> actionChartElementList = actionChartElements.getChildren("ActionChartElement");
            for (Element actionChartElement : actionChartElementList) {
                OMAbstractActionElement actionElement = createActionElement(actionChartElement);
                if (actionElement != null) {
                    graphicalElements.add(actionElement);
                    actionElementsFromXml.put(actionChartElement, actionElement);
                }
            }
        }

        Map<Element, OMAbstractStateChartElement> stateChartElementsFromXml = new HashMap<>();
        Element stateChartElementsRoot = element.getChild("StatechartElements");
        if (stateChartElementsRoot != null) {
            List<Element> stateChartElementList = stateChartElementsRoot.getChildren("StatechartElement");
            for (Element stateChartElement : stateChartElementList) {
                OMAbstractStateChartElement stateChartElementModel = createStateChartElement(model, stateChartElement);
                if (stateChartElementModel != null) {
                    graphicalElements.add(stateChartElementModel);
                    stateChartElementsFromXml.put(stateChartElement, stateChartElementModel);
                }
            }
        }

        // Events, dynamic events, functions, table functions, custom distributions and schedules
        // are appended as returned by their loaders, with no null check.
        Element eventsElement = element.getChild("Events");
        if (eventsElement != null) {
            List<Element> eventElements = eventsElement.getChildren("Event");
            for (Element eventElement : eventElements) {
                OMAbstractModelElement abstractModelElement = createEvent(model, eventElement);
                graphicalElements.add(abstractModelElement);
            }
        }

        Element dynamicEventsRoot = element.getChild("DynamicEvents");
        if (dynamicEventsRoot != null) {
            List<Element> dynamicEventElements = dynamicEventsRoot.getChildren("DynamicEventClass");
            for (Element dynamicEventElement : dynamicEventElements) {
                OMAbstractModelElement dynamicEvent = createDynamicEvent(dynamicEventElement);
                graphicalElements.add(dynamicEvent);
            }
        }

        Element functionsElement = element.getChild("Functions");
        if (functionsElement != null) {
            List<Element> functionsElements = functionsElement.getChildren("Function");
            for (Element functionElement : functionsElements) {
                OMAbstractModelElement function = createFunction(functionElement);
                graphicalElements.add(function);
            }
        }

        Element tableFunctionsElement = element.getChild("TableFunctions");
        if (tableFunctionsElement != null) {
            List<Element> tableFunctionsElements = tableFunctionsElement.getChildren("TableFunction");
            for (Element tableFunctionElement : tableFunctionsElements) {
                OMAbstractModelElement tableFunction = createTableFunction(tableFunctionElement);
                graphicalElements.add(tableFunction);
            }
        }

        Element customDistributionsElement = element.getChild("CustomDistributions");
        if (customDistributionsElement != null) {
            List<Element> customDistributionsElements = customDistributionsElement.getChildren("CustomDistribution");
            for (Element customDistributionElement : customDistributionsElements) {
                OMAbstractModelElement customDistribution = loadCustomDistribution(customDistributionElement, optionsLists, options);
                graphicalElements.add(customDistribution);
            }
        }

        Element schedulesElement = element.getChild("Schedules");
        if (schedulesElement != null) {
            List<Element> schedulesElements = schedulesElement.getChildren("Schedule");
            for (Element scheduleElement : schedulesElements) {
                OMAbstractModelElement schedule = loadSchedule(scheduleElement);
                graphicalElements.add(schedule);
            }
        }

        // Connectivity, analysis data and outputs each append their own elements to the shared
        // list. The model is passed to each of these loaders.
        loadConnectivity(model, element, graphicalElements);
        loadAnalysisData(model, element, graphicalElements);
        parseOutputs(model, element, graphicalElements);

        // Each embedded object is loaded with the presentations and inspection-window maps.
        // Whatever is still left in presentations once all elements are in place is treated
        // further down as an orphan and removed.
        Map<Long, OMEmbeddedObject> embeddedObjects = new HashMap<>();
        Element embeddedObjectsElement = element.getChild("EmbeddedObjects");
        if (embeddedObjectsElement != null) {
            List<Element> embeddedObjectElements = embeddedObjectsElement.getChildren("EmbeddedObject");
            for (Element embeddedObjectElement : embeddedObjectElements) {
                OMEmbeddedObject embeddedObject = new EmbeddedObject();
                loadEmbeddedObject(embeddedObjectElement, embeddedObject, presentations, inspectionWindows, true);
                embeddedObjects.put(embeddedObject.getId(), embeddedObject);
                graphicalElements.add(embeddedObject);
            }
        }

        Element connectorsElement = element.getChild("Connectors");
        if (connectorsElement != null) {
            List<Element> connectorElements = connectorsElement.getChildren("Connector");
            for (Element connectorElement : connectorElements) {
                // Connectors resolve endpoints through elementsById and embeddedObjects, so they
                // must be loaded after variables, ports and embedded objects have filled those
                // maps.
                OMConnector connector = loadConnector(connectorElement, elementsById, embeddedObjects, aoc, subdir);
                if (connector != null) {
                    graphicalElements.add(connector);
                }
            }
        }

        Element routeProvidersElement = element.getChild("RouteProviders");
        if (routeProvidersElement != null) {
            List<Element> routeProviderElements = routeProvidersElement.getChildren("RouteProvider");
            for (Element routeProviderElement : routeProviderElements) {
                // Each route provider is loaded with the class under construction and appended
                // without a null check.
                OMAbstractModelElement routeProvider = loadRouteProvider(routeProviderElement, aoc);
                graphicalElements.add(routeProvider);
            }
        }

        // Traffic lights are direct children of the class element, not wrapped in a group. Each is
        // also recorded with its XML in elementsFromXml so the linking step can process it.
        List<Element> trafficLightElements = element.getChildren("TrafficLight");
        for (Element trafficLightElement : trafficLightElements) {
            OMTrafficLight trafficLight = loadTrafficLight(trafficLightElement);
            graphicalElements.add(trafficLight);
            elementsFromXml.add(new Pair<>(trafficLightElement, trafficLight));
        }

        // Every collected element except shadows is added to the class. The follow-up steps below
        // run only when at least one element was collected, because they work on the class's
        // contents.
        if (!graphicalElements.isEmpty()) {
            for (OMAbstractModelElement graphicalElement : graphicalElements) {
                if (graphicalElement instanceof OMShadow) {
                    continue;
                }
                aoc.addModelElement(graphicalElement);
            }
            // Inspection windows are keyed by the id of the element they attach to. The class tree
            // is searched for shapes and markup whose id is one of those keys, and each match is
            // connected to its window. This only works after the add loop has placed the elements
            // in the class.
            if (inspectionWindows.size() > 0) {
                List<OMAbstractModelElement> elementsToConnect = new ArrayList<>();
                ObjModelUtils.collectElements(aoc, Set.of(OMAbstractShape.class, OMAbstractMarkup.class),
                        true, Collections.emptySet(), false, o -> inspectionWindows.keySet().contains(o.getId()), elementsToConnect);
                for (OMAbstractModelElement elementToConnect : elementsToConnect) {
                    inspectionWindows.get(elementToConnect.getId()).setConnectedElement((IElementWithInspectionWindow)elementToConnect);
                }
            }
            // With the elements now in the class, presentation linking runs first, then statechart
            // contents, then action-element contents, each using the XML saved earlier.
            linkActiveObjectElements(element, aoc, elementsFromXml, inspectionWindows);
            loadStateChartElements(aoc, stateChartElementsFromXml);
            loadActionElements(aoc, actionElementsFromXml);
        }
        // Presentations still in the map were never claimed by an embedded object. Matching
        // elements are gathered from the animation layer and detached from their parent. Only
        // parents that are containers are handled, and the others are left in place.
        if (!presentations.isEmpty()) {
            Logger.warning("Model contains some lost EO presentations. Fixing this problem by removing them");
            List<OMAbstractModelElement> elementsToRemove = new ArrayList<>();
            collectEmbeddedPresentations(aoc.getAnimationLayerElements(), new HashSet<>(presentations.values()), elementsToRemove);
            for (OMAbstractModelElement elementToRemove : elementsToRemove) {
                if (elementToRemove.getParent() instanceof IContainer) {
                    Logger.warning("Removing " + elementToRemove.getName());
                    ((IContainer)elementToRemove.getParent()).removeModelElement(elementToRemove);
                }
            }
        }

        // The class is cast to IUsdModelElement so USD-related properties can be read from the
        // same element.
        parseUsdProperties((IUsdModelElement) aoc, element);

        return aoc;
    }

    /**
     * Reads every Output child under the owner's Outputs node into an Output object and appends it
     * to elements. Other child names are ignored, and a missing Outputs node adds nothing. Type,
     * unit type, unit and value are applied only when present.
     */
    private void parseOutputs(OMModel model, Element owner, List<OMAbstractModelElement> elements)  {
        Element rootNode = owner.getChild("Outputs");
        if (rootNode == null) {
            return;
        }

        for (Element node : rootNode.getChildren()) {
            if (node.getName().equals("Output")) {
                OMOutput output = new Output();
                parseModelElementBase(output, node);

                String type = node.getChildText("Type");
                if (type != null) {
                    // The type text is converted through toAgentType instead of being stored as a
                    // plain string.
                    output.setType(toAgentType(type));
                }

                String unitType = node.getChildText("UnitType");
                if (unitType != null) {
                    output.setUnitType(UnitType.valueOf(unitType));
                }

                // A null result from processUnit, for example when UnitOfValue is absent, leaves
                // the output's unit untouched.
                IUnitEnum unitOfValue = SerializationUtils.processUnit(node.getChild("UnitOfValue"));
                if (unitOfValue != null) {
                    output.setUnitOfValue(unitOfValue);
                }

                ICodeValue codeValue = loadCodeValue(node.getChild("Value"));
                if (codeValue != null) {
                    output.setValue(codeValue);
                }

                // ComputationMoment is required. ComputationMomentEnum.valueOf throws
                // NullPointerException when the tag is missing and IllegalArgumentException for an
                // unknown name.
                String computationMoment = node.getChildText("ComputationMoment");
                output.setComputationMoment(ComputationMomentEnum.valueOf(computationMoment));

                // The loaded code value is cast to ICodeUnitValue. Casting null succeeds, so a
                // missing ComputationTimeCode is stored as null.
                output.setComputationTimeCode((ICodeUnitValue) loadCodeValue(node.getChild("ComputationTimeCode")));

                // ComputationDate holds milliseconds since the epoch. For example "0" becomes the
                // instant 1970-01-01T00:00:00Z.
                String computationDateTxt = node.getChildText("ComputationDate");
                if (computationDateTxt != null) {
                    output.setComputationDate(new Date(Long.parseLong(computationDateTxt)));
                }

                elements.add(output);
            }
        }
    }

    /**
     * Creates the connector through OM8.newAME, fills the common graphical fields, then reads the
     * Usd-prefixed settings and the password. Each setting is applied only when its tag exists,
     * except the connection mode, which falls back to LIVE_SESSION when absent. The connector port
     * is parsed as an int and throws NumberFormatException on non-numeric text.
     */
    protected OMOmniverseConnector parseOmniverseConnector(Element e) {
        OMOmniverseConnector oc = (OMOmniverseConnector) OM8.newAME(OMOmniverseConnector.class);
        parseGraphicalElement(oc, e);
        String usdConnectionMode = e.getChildText("UsdConnectionMode");
        if (usdConnectionMode != null) {
            oc.setConnectionMode(OmniverseConnectionMode.valueOf(usdConnectionMode));
        } else {
            oc.setConnectionMode(OmniverseConnectionMode.LIVE_SESSION);
        }
        String usdScenePath = e.getChildText("UsdScenePath");
        if (usdScenePath != null) {
            oc.setScenePath(usdScenePath);
        }
        String password = e.getChildText("Password");
        if (password != null) {
            oc.setPassword(password);
        }
        String usdOpenScene = e.getChildText("UsdOpenScene");
        if (usdOpenScene != null) {
            oc.setOpenScene(Boolean.parseBoolean(usdOpenScene));
        }
        String usdStartConnector = e.getChildText("UsdStartConnector");
        if (usdStartConnector != null) {
            oc.setStartConnector(Boolean.parseBoolean(usdStartConnector));
        }
        String usdUseGeneratedObjects = e.getChildText("UsdUseGeneratedObjects");
        if (usdUseGeneratedObjects != null) {
            oc.setUseGeneratedObjects(Boolean.parseBoolean(usdUseGeneratedObjects));
        }
        String usdConnectorPort = e.getChildText("UsdConnectorPort");
        if (usdConnectorPort != null) {
            oc.setConnectorPort(Integer.parseInt(usdConnectorPort));
        }

        // The additional connector properties are read before the mirror-basis flag, which is
        // applied last.
        parseOmniverseConnectorProperties(oc, e);
        String usdMirrorBasis = e.getChildText("UsdMirrorBasis");
        if (usdMirrorBasis != null) {
            oc.setMirrorBasis(Boolean.parseBoolean(usdMirrorBasis));
        }

        return oc;
    }
}
