/*
 * Holds an agent class's behavior settings: how its animation turns with movement, whether its
 * environment sets where it starts, and its velocity as an ICodeValue. It also holds the code text
 * run on arrival, on entering or leaving flowchart blocks, on seizing or releasing resources, and
 * before or on each step.
 */
package com.miremex.objectmodel.elements;

public interface OMAgentProperties {

    boolean isRotateAnimationTowardsMovement();

    void setRotateAnimationTowardsMovement(boolean rotateAnimationTowardsMovement);

    boolean isRotateAnimationVertically();

    void setRotateAnimationVertically(boolean rotateAnimationVertically);

    boolean isEnvironmentDefinesInitialLocation();

    void setEnvironmentDefinesInitialLocation(boolean environmentDefinesInitialLocation);

    ICodeValue getVelocityCode();

    void setVelocityCode(ICodeValue velocityCode);

    String getOnArrival();

    void setOnArrival(String onArrival);

    String getOnEnterFlowchartBlock();

    void setOnEnterFlowchartBlock(String onEnterFlowchartBlock);

    String getOnExitFlowchartBlock();

    void setOnExitFlowchartBlock(String onExitFlowchartBlock);

    String getOnSeizeResource();

    void setOnSeizeResource(String onSeizeResource);

    String getOnReleaseResource();

    void setOnReleaseResource(String onReleaseResource);

    String getOnStepCode();

    void setOnStepCode(String onStepCode);

    String getBeforeStepCode();

    void setBeforeStepCode(String beforeStepCode);

    /**
     * Sender type, message type and on-receive code form one message-handling group, and its three
     * setters follow its getters.
     */
    OMActiveObjectClass getSenderType();

    String getMessageType();

    String getOnReceive();

    void setSenderType(OMActiveObjectClass senderType);

    void setMessageType(String messageType);

    void setOnReceive(String onReceive);
}
