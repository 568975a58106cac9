package com.miremex.objectmodel.elements.experiment;

import com.miremex.objectmodel.elements.AbstractContainerElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.graphical.shapes.Frame;
import com.miremex.objectmodel.elements.references.OMResourceReference;

public abstract class Experiment extends AbstractContainerElement implements OMExperiment {

    private Frame frame;
    private OMActiveObjectClass activeObjectClass;
    private String commandLineArguments;
    private String initialSetupCode;
    private int maximumMemory;
    private SelectionModeForSimultaneousEventsEnum selectionModeForSimultaneousEvents;
    private String beforeEachExperimentRunCode;
    private String beforeSimulationRunCode;
    private String afterSimulationRunCode;
    private String vmArgs;
    private boolean loadRootFromSnapshot;
    private OMResourceReference snapshotFileReference;
    private RandomNumberGenerationType randomNumberGenerationType;
    private String customGeneratorCode;
    private Long seedValue;

    @Override
    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    @Override
    public void setActiveObjectClass(OMActiveObjectClass activeObjectClass) {
        this.activeObjectClass = activeObjectClass;
    }

    @Override
    public void setCommandLineArguments(String commandLineArguments) {
        this.commandLineArguments = commandLineArguments;
    }

    @Override
    public void setInitialSetupCode(String initialSetupCode) {
        this.initialSetupCode = initialSetupCode;
    }

    @Override
    public void setMaximumMemory(int maximumMemory) {
        this.maximumMemory = maximumMemory;
    }

    @Override
    public void setSelectionModeForSimultaneousEvents(SelectionModeForSimultaneousEventsEnum selectionModeForSimultaneousEvents) {
        this.selectionModeForSimultaneousEvents = selectionModeForSimultaneousEvents;
    }

    @Override
    public void setBeforeEachExperimentRunCode(String beforeEachExperimentRunCode) {
        this.beforeEachExperimentRunCode = beforeEachExperimentRunCode;
    }

    @Override
    public void setBeforeSimulationRunCode(String beforeSimulationRunCode) {
        this.beforeSimulationRunCode = beforeSimulationRunCode;
    }

    @Override
    public void setAfterSimulationRunCode(String afterSimulationRunCode) {
        this.afterSimulationRunCode = afterSimulationRunCode;
    }

    @Override
    public void setVmArgs(String vmArgs) {
        this.vmArgs = vmArgs;
    }

    @Override
    public void setLoadRootFromSnapshot(boolean loadRootFromSnapshot) {
        this.loadRootFromSnapshot = loadRootFromSnapshot;
    }

    @Override
    public void setSnapshotFileReference(OMResourceReference snapshotFileReference) {
        this.snapshotFileReference = snapshotFileReference;
    }

    @Override
    public void setRandomNumberGenerationType(RandomNumberGenerationType randomNumberGenerationType) {
        this.randomNumberGenerationType = randomNumberGenerationType;
    }

    @Override
    public void setCustomGeneratorCode(String customGeneratorCode) {
        this.customGeneratorCode = customGeneratorCode;
    }

    @Override
    public void setSeedValue(Long seedValue) {
        this.seedValue = seedValue;
    }
}
