package com.miremex.objectmodel.elements.cloud;

import com.miremex.objectmodel.elements.experiment.AbstractAnimationProperties;
import com.miremex.objectmodel.elements.experiment.simulation.ExecutionModeEnum;

public class RunConfigurationAnimationProperties extends AbstractAnimationProperties implements OMRunConfigurationAnimationProperties {

    private Boolean stopNever;
    private ExecutionModeEnum executionMode;
    private Double realTimeScale;
    private Boolean enableDeveloperPanel;
    private Boolean showDeveloperPanelOnStart;

    @Override
    public void setStopNever(Boolean stopNever) {
        this.stopNever = stopNever;
    }

    @Override
    public void setExecutionMode(ExecutionModeEnum executionMode) {
        this.executionMode = executionMode;
    }

    @Override
    public void setRealTimeScale(Double realTimeScale) {
        this.realTimeScale = realTimeScale;
    }

    @Override
    public void setEnableDeveloperPanel(Boolean enableDeveloperPanel) {
        this.enableDeveloperPanel = enableDeveloperPanel;
    }

    @Override
    public void setShowDeveloperPanelOnStart(Boolean showDeveloperPanelOnStart) {
        this.showDeveloperPanelOnStart = showDeveloperPanelOnStart;
    }
}
