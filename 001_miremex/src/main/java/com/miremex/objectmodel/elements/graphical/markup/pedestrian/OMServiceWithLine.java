package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

public interface OMServiceWithLine extends OMServices {

    void setQueueColor(Integer queueColor);

    void setReverseQueueColor(Integer reverseQueueColor);

    void setServiceType(ServiceWithLineTypeEnum serviceType);

    void setBidirectional(boolean bidirectional);

    void setQueueType(ServiceWithLineQueueTypeEnum queueType);

    void setGroupBehaviorMode(ServiceGroupBehaviorModeEnum groupBehaviorMode);

    void setGroupBehavior(ServiceGroupBehaviorEnum groupBehavior);

    void setWaitForExit(boolean waitForExit);

    void setQueueChoicePolicy(ServiceQueueChoicePolicyEnum queueChoicePolicy);

    void setManualQueueChoice(String manualQueueChoice);

    void setQueuePriorityChoice(String queuePriorityChoice);

    void setWaitingAreaEnabled(boolean waitingAreaEnabled);
}
