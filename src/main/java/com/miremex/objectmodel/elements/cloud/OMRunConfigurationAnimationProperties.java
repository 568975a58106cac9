/*
 * Adds to the shared animation properties whether the run never stops, an execution mode, a real
 * time scale, and developer panel options.
 */
package com.miremex.objectmodel.elements.cloud;

import com.miremex.objectmodel.elements.experiment.OMAbstractAnimationProperties;
import com.miremex.objectmodel.elements.experiment.simulation.ExecutionModeEnum;

public interface OMRunConfigurationAnimationProperties extends OMAbstractAnimationProperties {

    /**
     * These setters take a boxed Boolean, so null can be passed to them, while the matching
     * getters return primitive booleans.
     */
    boolean isStopNever();

    void setStopNever(Boolean stopNever);

    ExecutionModeEnum getExecutionMode();

    void setExecutionMode(ExecutionModeEnum executionMode);

    Double getRealTimeScale();

    void setRealTimeScale(Double realTimeScale);

    boolean isEnableDeveloperPanel();

    void setEnableDeveloperPanel(Boolean enableDeveloperPanel);

    boolean isShowDeveloperPanelOnStart();

    void setShowDeveloperPanelOnStart(Boolean showDeveloperPanelOnStart);
}
