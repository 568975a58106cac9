package com.miremex.objectmodel.elements.experiment;

public interface OMExperimentPresentationProperties extends OMAbstractAnimationProperties {

    void setTitle(String title);

    void setEnableDeveloperPanel(Boolean enableDeveloperPanel);

    void setShowDeveloperPanelOnStart(Boolean showDeveloperPanelOnStart);
}
