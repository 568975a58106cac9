/*
 * Holds an agent's movement and event settings. These are animation rotation flags, whether the
 * environment gives the initial location, a velocity as a code value, code texts for arrival,
 * flowchart block entry and exit, resource seize and release, and before and on each step, plus a
 * message sender class, message type and receive code. Every setter stores its value as given, and
 * no field depends on another.
 */
package com.miremex.objectmodel.elements;

public class AgentProperties implements OMAgentProperties {

    /**
     * The three flags start false until set.
     */
    private boolean rotateAnimationTowardsMovement;
    private boolean rotateAnimationVertically;
    private boolean environmentDefinesInitialLocation;
    /**
     * The velocity is the one code field held as an ICodeValue; the others are plain strings, null
     * until set.
     */
    private ICodeValue velocityCode;
    /**
     * Code texts are stored unparsed and may be null or empty.
     */
    private String onArrival;
    private String onEnterFlowchartBlock;
    private String onExitFlowchartBlock;
    private String onSeizeResource;
    private String onReleaseResource;
    private String onStepCode;
    private String beforeStepCode;
    /**
     * The explicit null is the same default a reference field gets anyway; this field holds an
     * agent class object.
     */
    private OMActiveObjectClass senderType = null;
    /**
     * messageType is free text, not tied to senderType by this class.
     */
    private String messageType;
    private String onReceive;

    @Override
    public boolean isRotateAnimationTowardsMovement() {
        return rotateAnimationTowardsMovement;
    }

    @Override
    public void setRotateAnimationTowardsMovement(boolean rotateAnimationTowardsMovement) {
        this.rotateAnimationTowardsMovement = rotateAnimationTowardsMovement;
    }

    @Override
    public boolean isRotateAnimationVertically() {
        return rotateAnimationVertically;
    }

    @Override
    public void setRotateAnimationVertically(boolean rotateAnimationVertically) {
        this.rotateAnimationVertically = rotateAnimationVertically;
    }

    @Override
    public boolean isEnvironmentDefinesInitialLocation() {
        return environmentDefinesInitialLocation;
    }

    @Override
    public void setEnvironmentDefinesInitialLocation(boolean environmentDefinesInitialLocation) {
        this.environmentDefinesInitialLocation = environmentDefinesInitialLocation;
    }

    @Override
    public ICodeValue getVelocityCode() {
        return velocityCode;
    }

    @Override
    public void setVelocityCode(ICodeValue velocityCode) {
        // A null velocity is stored as given.
        this.velocityCode = velocityCode;
    }

    @Override
    public String getOnArrival() {
        return onArrival;
    }

    @Override
    public void setOnArrival(String onArrival) {
        this.onArrival = onArrival;
    }

    @Override
    public String getOnEnterFlowchartBlock() {
        return onEnterFlowchartBlock;
    }

    @Override
    public void setOnEnterFlowchartBlock(String onEnterFlowchartBlock) {
        this.onEnterFlowchartBlock = onEnterFlowchartBlock;
    }

    @Override
    public String getOnExitFlowchartBlock() {
        return onExitFlowchartBlock;
    }

    @Override
    public void setOnExitFlowchartBlock(String onExitFlowchartBlock) {
        this.onExitFlowchartBlock = onExitFlowchartBlock;
    }

    @Override
    public String getOnSeizeResource() {
        return onSeizeResource;
    }

    @Override
    public void setOnSeizeResource(String onSeizeResource) {
        this.onSeizeResource = onSeizeResource;
    }

    @Override
    public String getOnReleaseResource() {
        return onReleaseResource;
    }

    @Override
    public void setOnReleaseResource(String onReleaseResource) {
        this.onReleaseResource = onReleaseResource;
    }

    @Override
    public String getOnStepCode() {
        return onStepCode;
    }

    @Override
    public void setOnStepCode(String onStepCode) {
        this.onStepCode = onStepCode;
    }

    @Override
    public String getBeforeStepCode() {
        return beforeStepCode;
    }

    @Override
    public void setBeforeStepCode(String beforeStepCode) {
        this.beforeStepCode = beforeStepCode;
    }

    @Override
    public OMActiveObjectClass getSenderType() {
        // Returns the class object itself, so changes made to it are seen by its other holders.
        return senderType;
    }

    @Override
    public String getMessageType() {
        return messageType;
    }

    @Override
    public String getOnReceive() {
        return onReceive;
    }

    @Override
    public void setSenderType(OMActiveObjectClass senderType) {
        // Null is accepted and clears the sender type.
        this.senderType = senderType;
    }

    @Override
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public void setOnReceive(String onReceive) {
        // The receive code is stored separately from the message type; setting one does not touch
        // the other.
        this.onReceive = onReceive;
    }
}
