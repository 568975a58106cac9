package com.miremex.objectmodel.elements;

public class AgentProperties implements OMAgentProperties {

    private boolean rotateAnimationTowardsMovement;
    private boolean rotateAnimationVertically;
    private boolean environmentDefinesInitialLocation;
    private ICodeValue velocityCode;
    private String onArrival;
    private String onEnterFlowchartBlock;
    private String onExitFlowchartBlock;
    private String onSeizeResource;
    private String onReleaseResource;
    private String onStepCode;
    private String beforeStepCode;

    @Override
    public void setRotateAnimationTowardsMovement(boolean rotateAnimationTowardsMovement) {
        this.rotateAnimationTowardsMovement = rotateAnimationTowardsMovement;
    }

    @Override
    public void setRotateAnimationVertically(boolean rotateAnimationVertically) {
        this.rotateAnimationVertically = rotateAnimationVertically;
    }

    @Override
    public void setEnvironmentDefinesInitialLocation(boolean environmentDefinesInitialLocation) {
        this.environmentDefinesInitialLocation = environmentDefinesInitialLocation;
    }

    @Override
    public void setVelocityCode(ICodeValue velocityCode) {
        this.velocityCode = velocityCode;
    }

    @Override
    public void setOnArrival(String onArrival) {
        this.onArrival = onArrival;
    }

    @Override
    public void setOnEnterFlowchartBlock(String onEnterFlowchartBlock) {
        this.onEnterFlowchartBlock = onEnterFlowchartBlock;
    }

    @Override
    public void setOnExitFlowchartBlock(String onExitFlowchartBlock) {
        this.onExitFlowchartBlock = onExitFlowchartBlock;
    }

    @Override
    public void setOnSeizeResource(String onSeizeResource) {
        this.onSeizeResource = onSeizeResource;
    }

    @Override
    public void setOnReleaseResource(String onReleaseResource) {
        this.onReleaseResource = onReleaseResource;
    }

    @Override
    public void setOnStepCode(String onStepCode) {
        this.onStepCode = onStepCode;
    }

    @Override
    public void setBeforeStepCode(String beforeStepCode) {
        this.beforeStepCode = beforeStepCode;
    }
}
