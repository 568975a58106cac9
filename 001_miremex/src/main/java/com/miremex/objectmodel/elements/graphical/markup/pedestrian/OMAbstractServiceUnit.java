package com.miremex.objectmodel.elements.graphical.markup.pedestrian;

import com.miremex.objectmodel.elements.graphical.markup.OMAbstractMarkup;

public interface OMAbstractServiceUnit extends OMAbstractMarkup {

    void setOverrideQueueChoicePolicy(boolean overrideQueueChoicePolicy);

    void setQueueChoicePolicy(ServiceQueueChoicePolicyEnum queueChoicePolicy);

    void setManualQueueChoice(String manualQueueChoice);

    void setQueuePriorityChoice(String queuePriorityChoice);
}
