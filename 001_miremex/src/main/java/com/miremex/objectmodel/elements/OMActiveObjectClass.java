package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMAgentLink;
import com.miremex.objectmodel.elements.graphical.OMDimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMGenericParameter;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractActionElement;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.shapes.SkyboxEnum;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.objectmodel.elements.references.OMClassReference;

import java.util.List;

public interface OMActiveObjectClass extends IFolderElement, IUsdModelElement, OMAbstractContainerElement {

    List<OMAbstractActionElement> getActionChartElements();

    List<OMAbstractStateChartElement> getStateChartElements();

    void setForceAnimationInSpace(boolean forceAnimationInSpace);

    void setSamplesToKeep(long samplesToKeep);

    void setLimitNumberOfArrayElements(boolean limitNumberOfArrayElements);

    void setElementsLimitValue(int elementsLimitValue);

    void setFlowchartBlock(boolean flowchartBlock);

    void setLogging(Boolean logging);

    void setFlowChartsUsage(FlowChartsUsage flowChartsUsage);

    void setSceneGridColor(Integer sceneGridColor);

    void setSceneBackgroundColor(Integer sceneBackgroundColor);

    void setSceneSkybox(SkyboxEnum sceneSkybox);

    void setExtendsText(String extendsText);

    void setExtendsReference(OMClassReference<?> extendsReference);

    void setParamNameValues(List<ParamNameValue> paramNameValues);

    void setImplementsText(String implementsText);

    String getStartupCode();

    void setStartupCode(String startupCode);

    void setDestroyCode(String destroyCode);

    void setMakeDefaultViewArea(boolean makeDefaultViewArea);

    void setGeneric(boolean generic);

    OMAgentProperties getAgentProperties();

    OMDimensionProperties getDimensionProperties();

    OMEnvironmentProperties getEnvironmentProperties();

    void setAgentLink(OMAgentLink agentLink);

    List<? extends OMAbstractAnimationLayerElement> getAnimationLayerElements();

    void setGenericParameters(List<OMGenericParameter> genericParameters);

    void setAutocreate(boolean autocreate);

    OMRecurringEventProperties getDatasetsUpdateTimeProperties();

    void setCurrentLevel(OMLevel currentLevel);

    List<OMAgentLink> getAgentLinks();

    List<OMEmbeddedObject> getEmbeddedObjects();
}
