package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

public class ServiceWithLine extends Services implements OMServiceWithLine {

    private Integer queueColor;
    private Integer reverseQueueColor;
    private ServiceWithLineTypeEnum serviceType;
    private boolean bidirectional;
    private ServiceWithLineQueueTypeEnum queueType;
    private ServiceGroupBehaviorModeEnum groupBehaviorMode;
    private ServiceGroupBehaviorEnum groupBehavior;
    private boolean waitForExit;
    private ServiceQueueChoicePolicyEnum queueChoicePolicy;
    private String manualQueueChoice;
    private String queuePriorityChoice;
    private boolean waitingAreaEnabled;

    @Override
    public void setQueueColor(Integer queueColor) {
        this.queueColor = queueColor;
    }

    @Override
    public void setReverseQueueColor(Integer reverseQueueColor) {
        this.reverseQueueColor = reverseQueueColor;
    }

    @Override
    public void setServiceType(ServiceWithLineTypeEnum serviceType) {
        this.serviceType = serviceType;
    }

    @Override
    public void setBidirectional(boolean bidirectional) {
        this.bidirectional = bidirectional;
    }

    @Override
    public void setQueueType(ServiceWithLineQueueTypeEnum queueType) {
        this.queueType = queueType;
    }

    @Override
    public void setGroupBehaviorMode(ServiceGroupBehaviorModeEnum groupBehaviorMode) {
        this.groupBehaviorMode = groupBehaviorMode;
    }

    @Override
    public void setGroupBehavior(ServiceGroupBehaviorEnum groupBehavior) {
        this.groupBehavior = groupBehavior;
    }

    @Override
    public void setWaitForExit(boolean waitForExit) {
        this.waitForExit = waitForExit;
    }

    @Override
    public void setQueueChoicePolicy(ServiceQueueChoicePolicyEnum queueChoicePolicy) {
        this.queueChoicePolicy = queueChoicePolicy;
    }

    @Override
    public void setManualQueueChoice(String manualQueueChoice) {
        this.manualQueueChoice = manualQueueChoice;
    }

    @Override
    public void setQueuePriorityChoice(String queuePriorityChoice) {
        this.queuePriorityChoice = queuePriorityChoice;
    }

    @Override
    public void setWaitingAreaEnabled(boolean waitingAreaEnabled) {
        this.waitingAreaEnabled = waitingAreaEnabled;
    }
}
