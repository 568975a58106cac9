package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.DimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMAgentLink;
import com.miremex.objectmodel.elements.graphical.OMDimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMGenericParameter;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractActionElement;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.event.RecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.shapes.SkyboxEnum;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.objectmodel.elements.references.OMClassReference;

import java.util.ArrayList;
import java.util.List;

public class ActiveObjectClass extends AbstractContainerElement implements OMActiveObjectClass {

    private boolean forceAnimationInSpace;
    private long samplesToKeep;
    private boolean limitNumberOfArrayElements;
    private int elementsLimitValue;
    private boolean flowchartBlock;
    private Boolean logging;
    private FlowChartsUsage flowChartsUsage;
    private Integer sceneGridColor;
    private Integer sceneBackgroundColor;
    private SkyboxEnum sceneSkybox;
    private String extendsText;
    private OMClassReference<?> extendsReference;
    private List<ParamNameValue> paramNameValues = new ArrayList<>();
    private String implementsText;
    private String startupCode;
    private String destroyCode;
    private boolean makeDefaultViewArea;
    private boolean generic;
    private final OMAgentProperties agentProperties = new AgentProperties();
    private final OMDimensionProperties dimensionProperties = new DimensionProperties();
    private final OMEnvironmentProperties environmentProperties = new EnvironmentProperties();
    private OMAgentLink agentLink;
    private List<OMGenericParameter> genericParameters = new ArrayList<>();
    private boolean autocreate;
    private final OMRecurringEventProperties datasetsUpdateTimeProperties = new RecurringEventProperties();
    private OMLevel currentLevel;
    private OMFolder folder;
    private final OMUsdProperties usdProperties = new UsdProperties();

    public ActiveObjectClass() {
        datasetsUpdateTimeProperties.setParent(this);
    }

    @Override
    public List<OMAbstractActionElement> getActionChartElements() {
        return getModelElements(OMAbstractActionElement.class);
    }

    @Override
    public List<OMAbstractStateChartElement> getStateChartElements() {
        return getModelElements(OMAbstractStateChartElement.class);
    }

    @Override
    public void setForceAnimationInSpace(boolean forceAnimationInSpace) {
        this.forceAnimationInSpace = forceAnimationInSpace;
    }

    @Override
    public void setSamplesToKeep(long samplesToKeep) {
        this.samplesToKeep = samplesToKeep;
    }

    @Override
    public void setLimitNumberOfArrayElements(boolean limitNumberOfArrayElements) {
        this.limitNumberOfArrayElements = limitNumberOfArrayElements;
    }

    @Override
    public void setElementsLimitValue(int elementsLimitValue) {
        this.elementsLimitValue = elementsLimitValue;
    }

    @Override
    public void setFlowchartBlock(boolean flowchartBlock) {
        this.flowchartBlock = flowchartBlock;
    }

    @Override
    public void setLogging(Boolean logging) {
        this.logging = logging;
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
    public void setSceneBackgroundColor(Integer sceneBackgroundColor) {
        this.sceneBackgroundColor = sceneBackgroundColor;
    }

    @Override
    public void setSceneSkybox(SkyboxEnum sceneSkybox) {
        this.sceneSkybox = sceneSkybox;
    }

    @Override
    public void setExtendsText(String extendsText) {
        this.extendsText = extendsText;
    }

    @Override
    public void setExtendsReference(OMClassReference<?> extendsReference) {
        this.extendsReference = extendsReference;
    }

    @Override
    public void setParamNameValues(List<ParamNameValue> paramNameValues) {
        this.paramNameValues = paramNameValues;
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
    public void setDestroyCode(String destroyCode) {
        this.destroyCode = destroyCode;
    }

    @Override
    public void setMakeDefaultViewArea(boolean makeDefaultViewArea) {
        this.makeDefaultViewArea = makeDefaultViewArea;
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

    @Override
    public void setAgentLink(OMAgentLink agentLink) {
        this.agentLink = agentLink;
    }

    @Override
    public List<? extends OMAbstractAnimationLayerElement> getAnimationLayerElements() {
        return getModelElements(OMAbstractAnimationLayerElement.class);
    }

    @Override
    public void setGenericParameters(List<OMGenericParameter> genericParameters) {
        this.genericParameters = genericParameters;
    }

    @Override
    public void setAutocreate(boolean autocreate) {
        this.autocreate = autocreate;
    }

    @Override
    public OMRecurringEventProperties getDatasetsUpdateTimeProperties() {
        return datasetsUpdateTimeProperties;
    }

    @Override
    public void setCurrentLevel(OMLevel currentLevel) {
        this.currentLevel = currentLevel;
    }

    @Override
    public List<OMAgentLink> getAgentLinks() {
        return getModelElements(OMAgentLink.class);
    }

    @Override
    public List<OMEmbeddedObject> getEmbeddedObjects() {
        return getModelElements(OMEmbeddedObject.class);
    }

    @Override
    public void setFolder(OMFolder folder) {
        this.folder = folder;
    }

    @Override
    public OMUsdProperties getUsdProperties() {
        return usdProperties;
    }
}
