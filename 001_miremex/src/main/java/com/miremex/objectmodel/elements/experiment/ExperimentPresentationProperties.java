package com.miremex.objectmodel.elements.experiment;

public class ExperimentPresentationProperties extends AbstractAnimationProperties implements OMExperimentPresentationProperties {

    private String title;
    private Boolean enableDeveloperPanel;
    private Boolean showDeveloperPanelOnStart;

    @Override
    public void setTitle(String title) {
        this.title = title;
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
