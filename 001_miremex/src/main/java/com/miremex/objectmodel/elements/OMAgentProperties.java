package com.miremex.objectmodel.elements;

public interface OMAgentProperties {

    void setRotateAnimationTowardsMovement(boolean rotateAnimationTowardsMovement);

    void setRotateAnimationVertically(boolean rotateAnimationVertically);

    void setEnvironmentDefinesInitialLocation(boolean environmentDefinesInitialLocation);

    void setVelocityCode(ICodeValue velocityCode);

    void setOnArrival(String onArrival);

    void setOnEnterFlowchartBlock(String onEnterFlowchartBlock);

    void setOnExitFlowchartBlock(String onExitFlowchartBlock);

    void setOnSeizeResource(String onSeizeResource);

    void setOnReleaseResource(String onReleaseResource);

    void setOnStepCode(String onStepCode);

    void setBeforeStepCode(String beforeStepCode);
}
