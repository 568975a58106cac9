/*
 * Describes a class of agents in the model. It holds its settings as plain fields and nested
 * property objects, and finds contained elements such as events, ports, links and charts by
 * filtering the one child list inherited from the container base. The nested property objects are
 * made with the class and never replaced, so callers change them in place through their getters.
 * activate gives a new class a default link collection named connections and records it as the
 * agent link; it does nothing once an agent link is set.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.cloud.OMOutput;
import com.miremex.objectmodel.elements.graphical.AgentLink;
import com.miremex.objectmodel.elements.graphical.AgentLinkTypeEnum;
import com.miremex.objectmodel.elements.graphical.EmbeddedObject;
import com.miremex.objectmodel.elements.graphical.connections.Connector;
import com.miremex.objectmodel.elements.graphical.variables.AuxVariable;
import com.miremex.objectmodel.elements.graphical.variables.Parameter;
import com.miremex.objectmodel.elements.graphical.variables.PlainVariable;
import com.miremex.util.IdGenerator;
import com.miremex.objectmodel.elements.graphical.DimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMAgentLink;
import com.miremex.objectmodel.elements.graphical.OMContainerLink;
import com.miremex.objectmodel.elements.graphical.OMDimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMGenericParameter;
import com.miremex.objectmodel.elements.graphical.OMRouteProvider;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractActionElement;
import com.miremex.objectmodel.elements.graphical.analysis.charts.AbstractChart;
import com.miremex.objectmodel.elements.graphical.connections.Flow;
import com.miremex.objectmodel.elements.graphical.connections.OMConnector;
import com.miremex.objectmodel.elements.graphical.connections.OMLink;
import com.miremex.objectmodel.elements.graphical.event.OMDynamicEvent;
import com.miremex.objectmodel.elements.graphical.event.OMEvent;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.event.RecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.markup.OMScale;
import com.miremex.objectmodel.elements.graphical.markup.road.OMTrafficLight;
import com.miremex.objectmodel.elements.graphical.ports.OMPort;
import com.miremex.objectmodel.elements.graphical.shapes.OMSkyboxProperties;
import com.miremex.objectmodel.elements.graphical.shapes.SkyboxEnum;
import com.miremex.objectmodel.elements.graphical.shapes.SkyboxProperties;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.objectmodel.elements.graphical.variables.OMCausalLoop;
import com.miremex.objectmodel.elements.graphical.variables.StockVariable;
import com.miremex.objectmodel.elements.references.OMClassReference;

import java.util.ArrayList;
import java.util.List;

public class ActiveObjectClass extends AbstractContainerElement implements OMActiveObjectClass {

    private boolean forceAnimationInSpace;
    /**
     * samplesToKeep and elementsLimitValue are zero until set, and their setters check no range.
     */
    private long samplesToKeep;
    private boolean limitNumberOfArrayElements;
    private int elementsLimitValue;
    private boolean flowchartBlock;
    /**
     * Logging is on by default; every other flag starts false.
     */
    private boolean logging = true;
    private FlowChartsUsage flowChartsUsage;
    /**
     * Colors and the skybox stay null until set.
     */
    private Integer sceneGridColor;
    private Integer sceneBackgroundColor;
    private SkyboxEnum sceneSkybox;
    /**
     * extendsText and extendsReference are kept separately; setting one leaves the other as it
     * was.
     */
    private String extendsText;
    private OMClassReference<?> extendsReference;
    /**
     * setParamNameValues replaces this with a copy, but the getter hands out this list itself, so
     * callers can edit it in place.
     */
    private List<OMParamNameValue> paramNameValues = new ArrayList<>();
    private String implementsText;
    /**
     * Startup, destroy, implements and extends texts are stored as given, null when unset, with no
     * parsing here.
     */
    private String startupCode;
    private String destroyCode;
    private boolean makeDefaultViewArea;
    private boolean generic;
    /**
     * The final property objects below are created once per class, and their getters always return
     * the same instance.
     */
    private final OMAgentProperties agentProperties = new AgentProperties();
    private final OMDimensionProperties dimensionProperties = new DimensionProperties();
    private final OMEnvironmentProperties environmentProperties = new EnvironmentProperties();
    /**
     * The agent link is also a child when activate makes it; setAgentLink alone does not add it as
     * a child.
     */
    private OMAgentLink agentLink;
    /**
     * Unlike the parameter values, setGenericParameters stores the caller's list itself, so later
     * changes to that list show here.
     */
    private List<OMGenericParameter> genericParameters = new ArrayList<>();
    private boolean autocreate;
    private final RecurringEventProperties datasetsUpdateTimeProperties = new RecurringEventProperties();
    /**
     * Held as a plain reference; setCurrentLevel does not check that the level is one of
     * getLevels.
     */
    private OMLevel currentLevel;
    private final OMSkyboxProperties skyboxProperties = new SkyboxProperties();
    /**
     * Agent link animation starts with drawing off, zero width, and null style, color, order and
     * arrow settings.
     */
    private final OMAgentLinkAnimationProperties agentLinkAnimationProperties = new AgentLinkAnimationProperties();
    private OMFolder folder;
    private final OMUsdProperties usdProperties = new UsdProperties();

    public ActiveObjectClass() {
        // Only the datasets update properties get this class as parent here; the other property
        // objects are given no parent.
        datasetsUpdateTimeProperties.setParent(this);
    }

    /**
     * Makes the class an agent class as a new one is made: its links to other agents,
     * "connections" (a bidirectional collection of links), become its agent link.
     */
    public void activate() {
        // The guard makes a second call do nothing. It also leaves alone a class whose agent link
        // was set another way, so no second connections link is added.
        if (agentLink == null) {
            AgentLink connections = new AgentLink();
            // Id, name and label are all set before the link is added, and the label is made from
            // the link only after its name is set.
            connections.setId(IdGenerator.getId());
            // The fixed name connections is not checked against existing child names.
            connections.setName("connections");
            connections.setLabel(OM8.newLabel(connections));
            connections.setType(AgentLinkTypeEnum.COLLECTION_OF_LINKS);
            connections.setBidirectional(true);
            // Adding first makes this class the link's parent and puts the link among the
            // children, so getAgentLinks also returns it; only then does it become the agent link.
            addModelElement(connections);
            setAgentLink(connections);
        }
    }

    @Override
    public List<OMAbstractActionElement> getActionChartElements() {
        // Action chart and state chart elements come from the same child list as everything else,
        // so one element can appear in several such lists.
        return getModelElements(OMAbstractActionElement.class);
    }

    @Override
    public List<OMAbstractStateChartElement> getStateChartElements() {
        return getModelElements(OMAbstractStateChartElement.class);
    }

    @Override
    public boolean isForceAnimationInSpace() {
        return forceAnimationInSpace;
    }

    @Override
    public void setForceAnimationInSpace(boolean forceAnimationInSpace) {
        this.forceAnimationInSpace = forceAnimationInSpace;
    }

    @Override
    public long getSamplesToKeep() {
        return samplesToKeep;
    }

    @Override
    public void setSamplesToKeep(long samplesToKeep) {
        this.samplesToKeep = samplesToKeep;
    }

    @Override
    public boolean isLimitNumberOfArrayElements() {
        return limitNumberOfArrayElements;
    }

    @Override
    public void setLimitNumberOfArrayElements(boolean limitNumberOfArrayElements) {
        this.limitNumberOfArrayElements = limitNumberOfArrayElements;
    }

    @Override
    public int getElementsLimitValue() {
        return elementsLimitValue;
    }

    @Override
    public void setElementsLimitValue(int elementsLimitValue) {
        this.elementsLimitValue = elementsLimitValue;
    }

    @Override
    public boolean isFlowchartBlock() {
        return flowchartBlock;
    }

    @Override
    public void setFlowchartBlock(boolean flowchartBlock) {
        this.flowchartBlock = flowchartBlock;
    }

    @Override
    public boolean isLogging() {
        return logging;
    }

    @Override
    public void setLogging(Boolean logging) {
        // The Boolean argument is unboxed into the primitive field, so passing null throws
        // NullPointerException.
        this.logging = logging;
    }

    @Override
    public FlowChartsUsage getFlowChartsUsage() {
        return flowChartsUsage;
    }

    @Override
    public void setFlowChartsUsage(FlowChartsUsage flowChartsUsage) {
        this.flowChartsUsage = flowChartsUsage;
    }

    @Override
    public void setSceneGridColor(Integer sceneGridColor) {
        this.sceneGridColor = sceneGridColor;
    }

    @Override
    public Integer getSceneBackgroundColor() {
        return sceneBackgroundColor;
    }

    @Override
    public void setSceneBackgroundColor(Integer sceneBackgroundColor) {
        this.sceneBackgroundColor = sceneBackgroundColor;
    }

    @Override
    public void setSceneSkybox(SkyboxEnum sceneSkybox) {
        this.sceneSkybox = sceneSkybox;
    }

    @Override
    public String getExtendsText() {
        return extendsText;
    }

    @Override
    public void setExtendsText(String extendsText) {
        this.extendsText = extendsText;
    }

    @Override
    public OMClassReference<?> getExtendsReference() {
        return extendsReference;
    }

    @Override
    public void setExtendsReference(OMClassReference<?> extendsReference) {
        this.extendsReference = extendsReference;
    }

    @Override
    public List<OMParamNameValue> getParamNameValues() {
        return paramNameValues;
    }

    @Override
    public void setParamNameValues(List<? extends OMParamNameValue> paramNameValues) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach this
        // class; a null list throws NullPointerException.
        this.paramNameValues = new ArrayList<>(paramNameValues);
    }

    @Override
    public String getImplementsText() {
        return implementsText;
    }

    @Override
    public void setImplementsText(String implementsText) {
        this.implementsText = implementsText;
    }

    @Override
    public String getStartupCode() {
        return startupCode;
    }

    @Override
    public void setStartupCode(String startupCode) {
        this.startupCode = startupCode;
    }

    @Override
    public String getDestroyCode() {
        return destroyCode;
    }

    @Override
    public void setDestroyCode(String destroyCode) {
        this.destroyCode = destroyCode;
    }

    @Override
    public boolean isMakeDefaultViewArea() {
        return makeDefaultViewArea;
    }

    @Override
    public void setMakeDefaultViewArea(boolean makeDefaultViewArea) {
        this.makeDefaultViewArea = makeDefaultViewArea;
    }

    @Override
    public boolean isGeneric() {
        return generic;
    }

    @Override
    public void setGeneric(boolean generic) {
        this.generic = generic;
    }

    @Override
    public OMAgentProperties getAgentProperties() {
        return agentProperties;
    }

    @Override
    public OMDimensionProperties getDimensionProperties() {
        return dimensionProperties;
    }

    @Override
    public OMEnvironmentProperties getEnvironmentProperties() {
        return environmentProperties;
    }

    public OMAgentLink getAgentLink() {
        // Null until activate or setAgentLink runs. The field is not tied to the child list, so
        // removing the link element leaves it here.
        return agentLink;
    }

    @Override
    public void setAgentLink(OMAgentLink agentLink) {
        this.agentLink = agentLink;
    }

    @Override
    public List<OMGenericParameter> getGenericParameters() {
        return genericParameters;
    }

    @Override
    public void setGenericParameters(List<OMGenericParameter> genericParameters) {
        this.genericParameters = genericParameters;
    }

    @Override
    public boolean isAutocreate() {
        return autocreate;
    }

    @Override
    public void setAutocreate(boolean autocreate) {
        this.autocreate = autocreate;
    }

    @Override
    public RecurringEventProperties getDatasetsUpdateTimeProperties() {
        // Returns the same instance made at construction, whose parent is this class.
        return datasetsUpdateTimeProperties;
    }

    @Override
    public OMLevel getCurrentLevel() {
        return currentLevel;
    }

    @Override
    public void setCurrentLevel(OMLevel currentLevel) {
        this.currentLevel = currentLevel;
    }

    @Override
    public List<OMAgentLink> getAgentLinks() {
        // All contained agent links, including the one set by activate alongside any others.
        return getModelElements(OMAgentLink.class);
    }

    @Override
    public List<OMEmbeddedObject> getEmbeddedObjects() {
        // Embedded objects in add order; each is a child whose parent this class became on adding.
        return getModelElements(OMEmbeddedObject.class);
    }

    @Override
    public OMSkyboxProperties getSkyboxProperties() {
        return skyboxProperties;
    }

    @Override
    public OMAgentLinkAnimationProperties getAgentLinkAnimationProperties() {
        return agentLinkAnimationProperties;
    }

    /**
     * The scale ruler read with the class; null when the class has none.
     */
    @Override
    public OMScale getScale() {
        // When several scales are contained, the first one added wins. The filtered list is built
        // in full before the first is taken.
        return getModelElements(OMScale.class).stream().findFirst().orElse(null);
    }

    @Override
    public List<OMRouteProvider> getRouteProviders() {
        return getModelElements(OMRouteProvider.class);
    }

    @Override
    public List<OMTrafficLight> getTrafficLights() {
        return getModelElements(OMTrafficLight.class);
    }

    @Override
    public List<OMOutput> getOutputs() {
        // Outputs, traffic lights, route providers and levels are likewise just filters of the
        // child list; adding one means calling addModelElement.
        return getModelElements(OMOutput.class);
    }

    public List<StockVariable> getStockVariables() {
        return getModelElements(StockVariable.class);
    }

    public List<Flow> getFlows() {
        return getModelElements(Flow.class);
    }

    public List<Parameter> getParameters() {
        return getModelElements(Parameter.class);
    }

    public List<PlainVariable> getPlainVariables() {
        return getModelElements(PlainVariable.class);
    }

    public List<AuxVariable> getAuxVariables() {
        return getModelElements(AuxVariable.class);
    }

    public List<AbstractChart> getCharts() {
        return getModelElements(AbstractChart.class);
    }

    @Override
    public List<OMLink> getLinks() {
        return getModelElements(OMLink.class);
    }

    @Override
    public List<OMCausalLoop> getCausalLoops() {
        return getModelElements(OMCausalLoop.class);
    }

    @Override
    public List<OMPort> getPorts() {
        return getModelElements(OMPort.class);
    }

    @Override
    public List<OMConnector> getConnectors() {
        return getModelElements(OMConnector.class);
    }

    @Override
    public List<OMEvent> getEvents() {
        return getModelElements(OMEvent.class);
    }

    @Override
    public List<OMDynamicEvent> getDynamicEvents() {
        return getModelElements(OMDynamicEvent.class);
    }

    @Override
    public List<OMContainerLink> getContainerLinks() {
        return getModelElements(OMContainerLink.class);
    }

    @Override
    public OMFolder getFolder() {
        return folder;
    }

    @Override
    public void setFolder(OMFolder folder) {
        this.folder = folder;
    }

    @Override
    public OMUsdProperties getUsdProperties() {
        return usdProperties;
    }

    @Override
    public List<OMLevel> getLevels() {
        // Levels come from the children, while the current level is a separate field that
        // setCurrentLevel sets.
        return getModelElements(OMLevel.class);
    }

    @Override
    public OMModel getModel() {
        // Delegates to ModelUtilities with this class as the starting element.
        return ModelUtilities.getModel(this);
    }

    @Override
    public List<OMAbstractGraphicalElement> getGraphicalChildren() {
        // Only children that are graphical elements, in add order, as a new list.
        return getModelElements(OMAbstractGraphicalElement.class);
    }
}
