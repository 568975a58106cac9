package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.DimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMAgentLink;
import com.miremex.objectmodel.elements.graphical.OMDimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMGenericParameter;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractActionElement;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.shapes.SkyboxEnum;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.objectmodel.elements.references.OMClassReference;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ActiveObjectClass extends AbstractModelElement implements OMActiveObjectClass {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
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
    private final List<? extends OMAbstractAnimationLayerElement> animationLayerElements = new ArrayList<>();
    private List<OMGenericParameter> genericParameters = new ArrayList<>();
    private boolean autocreate;
    private final OMEnvironmentProperties datasetsUpdateTimeProperties = new EnvironmentProperties();
    private OMLevel currentLevel;
    private String importText;
    private OMFolder folder;
    private final OMUsdProperties usdProperties = new UsdProperties();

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
        return animationLayerElements;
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
    public OMEnvironmentProperties getDatasetsUpdateTimeProperties() {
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
    public String getImportText() {
        return importText;
    }

    @Override
    public void setImportText(String importText) {
        this.importText = importText;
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
    public void addModelElement(OMAbstractModelElement modelElement) {
        modelElements.add(modelElement);
        modelElement.setParent(this);
    }

    @Override
    public void removeModelElement(OMAbstractModelElement modelElement) {
        modelElements.remove(modelElement);
    }

    @Override
    public OMUsdProperties getUsdProperties() {
        return usdProperties;
    }

    /**
     * The contained elements of the given type, in the order they were added.
     */
    protected <T> List<T> getModelElements(Class<T> type) {
        return modelElements.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
