package com.miremex.objectmodel.elements.cloud;

import com.miremex.objectmodel.elements.experiment.OMAbstractAnimationProperties;
import com.miremex.objectmodel.elements.experiment.simulation.ExecutionModeEnum;

public interface OMRunConfigurationAnimationProperties extends OMAbstractAnimationProperties {

    void setStopNever(Boolean stopNever);

    void setExecutionMode(ExecutionModeEnum executionMode);

    void setRealTimeScale(Double realTimeScale);

    void setEnableDeveloperPanel(Boolean enableDeveloperPanel);

    void setShowDeveloperPanelOnStart(Boolean showDeveloperPanelOnStart);
}
