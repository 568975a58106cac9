/*
 * Contract of an agent class: a container that can also be referenced as a class, placed in a
 * folder and given USD properties. Beyond the container lists, it exposes class-level code
 * (extends, implements, startup and destroy code), parameter values and generic parameters. It
 * also holds settings objects for the agent, its dimensions and its environment. Finally it gives
 * typed lists of its links, ports, connectors, events, levels, route providers, traffic lights and
 * outputs.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.references.IClassReferencable;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.cloud.OMOutput;
import com.miremex.objectmodel.elements.graphical.OMAgentLink;
import com.miremex.objectmodel.elements.graphical.OMContainerLink;
import com.miremex.objectmodel.elements.graphical.OMDimensionProperties;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMGenericParameter;
import com.miremex.objectmodel.elements.graphical.OMRouteProvider;
import com.miremex.objectmodel.elements.graphical.action.OMAbstractActionElement;
import com.miremex.objectmodel.elements.graphical.connections.OMConnector;
import com.miremex.objectmodel.elements.graphical.connections.OMLink;
import com.miremex.objectmodel.elements.graphical.event.OMDynamicEvent;
import com.miremex.objectmodel.elements.graphical.event.OMEvent;
import com.miremex.objectmodel.elements.graphical.event.OMRecurringEventProperties;
import com.miremex.objectmodel.elements.graphical.markup.OMLevel;
import com.miremex.objectmodel.elements.graphical.markup.OMScale;
import com.miremex.objectmodel.elements.graphical.markup.road.OMTrafficLight;
import com.miremex.objectmodel.elements.graphical.ports.OMPort;
import com.miremex.objectmodel.elements.graphical.shapes.OMSkyboxProperties;
import com.miremex.objectmodel.elements.graphical.shapes.SkyboxEnum;
import com.miremex.objectmodel.elements.graphical.statechart.OMAbstractStateChartElement;
import com.miremex.objectmodel.elements.graphical.variables.OMCausalLoop;
import com.miremex.objectmodel.elements.references.OMClassReference;

import java.util.List;

public interface OMActiveObjectClass extends IClassReferencable, IFolderElement, IUsdModelElement, OMAbstractContainerElement {

    List<OMAbstractActionElement> getActionChartElements();

    List<OMAbstractStateChartElement> getStateChartElements();

    boolean isForceAnimationInSpace();

    void setForceAnimationInSpace(boolean forceAnimationInSpace);

    /**
     * Held as a long count, while the array element limit below is an int.
     */
    long getSamplesToKeep();

    void setSamplesToKeep(long samplesToKeep);

    /**
     * The limit flag and the limit value are set separately; nothing at this level ties one to the
     * other.
     */
    boolean isLimitNumberOfArrayElements();

    void setLimitNumberOfArrayElements(boolean limitNumberOfArrayElements);

    int getElementsLimitValue();

    void setElementsLimitValue(int elementsLimitValue);

    boolean isFlowchartBlock();

    void setFlowchartBlock(boolean flowchartBlock);

    boolean isLogging();

    /**
     * Takes a boxed Boolean while isLogging returns a primitive, so null can be passed here even
     * though the getter can never return null.
     */
    void setLogging(Boolean logging);

    FlowChartsUsage getFlowChartsUsage();

    void setFlowChartsUsage(FlowChartsUsage flowChartsUsage);

    /**
     * Scene colours are boxed Integers, so null is a possible value; of the scene settings, only
     * the background colour has a getter here.
     */
    void setSceneGridColor(Integer sceneGridColor);

    void setSceneBackgroundColor(Integer sceneBackgroundColor);

    void setSceneSkybox(SkyboxEnum sceneSkybox);

    String getExtendsText();

    void setExtendsText(String extendsText);

    /**
     * Typed reference to the class this one extends, kept apart from the free extendsText; the two
     * have independent setters.
     */
    OMClassReference<?> getExtendsReference();

    void setExtendsReference(OMClassReference<?> extendsReference);

    List<OMParamNameValue> getParamNameValues();

    /**
     * Accepts a list of any subtype of OMParamNameValue, while the getter returns
     * List<OMParamNameValue>, so the argument and the returned list need not be of the same type.
     */
    void setParamNameValues(List<? extends OMParamNameValue> paramNameValues);

    String getImplementsText();

    void setImplementsText(String implementsText);

    String getStartupCode();

    void setStartupCode(String startupCode);

    String getDestroyCode();

    void setDestroyCode(String destroyCode);

    boolean isMakeDefaultViewArea();

    void setMakeDefaultViewArea(boolean makeDefaultViewArea);

    boolean isGeneric();

    void setGeneric(boolean generic);

    /**
     * The agent, dimension and environment settings objects have no setters, so callers change
     * them in place rather than replacing them.
     */
    OMAgentProperties getAgentProperties();

    OMDimensionProperties getDimensionProperties();

    OMEnvironmentProperties getEnvironmentProperties();

    /**
     * Only a setter for a single agent link is declared; the agent links are read back as a list
     * through getAgentLinks.
     */
    void setAgentLink(OMAgentLink agentLink);

    List<OMGenericParameter> getGenericParameters();

    /**
     * Replaces the whole generic parameter list rather than adding to it.
     */
    void setGenericParameters(List<OMGenericParameter> genericParameters);

    boolean isAutocreate();

    void setAutocreate(boolean autocreate);

    OMRecurringEventProperties getDatasetsUpdateTimeProperties();

    /**
     * The current level is set independently of the level list, and nothing at this level requires
     * it to be one of those levels.
     */
    OMLevel getCurrentLevel();

    void setCurrentLevel(OMLevel currentLevel);

    List<OMAgentLink> getAgentLinks();

    List<OMEmbeddedObject> getEmbeddedObjects();

    OMSkyboxProperties getSkyboxProperties();

    OMAgentLinkAnimationProperties getAgentLinkAnimationProperties();

    OMScale getScale();

    List<OMRouteProvider> getRouteProviders();

    List<OMTrafficLight> getTrafficLights();

    List<OMOutput> getOutputs();

    List<OMLink> getLinks();

    List<OMCausalLoop> getCausalLoops();

    List<OMPort> getPorts();

    List<OMConnector> getConnectors();

    List<OMEvent> getEvents();

    List<OMDynamicEvent> getDynamicEvents();

    List<OMContainerLink> getContainerLinks();

    Integer getSceneBackgroundColor();

    /**
     * The levels of the agent class, in their order.
     */
    List<OMLevel> getLevels();

    /**
     * The model the agent class is in, or null.
     */
    OMModel getModel();

    /**
     * The graphical elements placed directly in the agent class, not in a level or group.
     */
    List<OMAbstractGraphicalElement> getGraphicalChildren();
}
