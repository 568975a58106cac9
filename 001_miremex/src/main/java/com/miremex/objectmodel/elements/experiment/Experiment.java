package com.miremex.objectmodel.elements.experiment;

import com.miremex.objectmodel.elements.AbstractModelElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.graphical.shapes.Frame;
import com.miremex.objectmodel.elements.references.OMResourceReference;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class Experiment extends AbstractModelElement implements OMExperiment {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private String importText;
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
    public String getImportText() {
        return importText;
    }

    @Override
    public void setImportText(String importText) {
        this.importText = importText;
    }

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

    @Override
    public void addModelElement(OMAbstractModelElement modelElement) {
        modelElements.add(modelElement);
        modelElement.setParent(this);
    }

    @Override
    public void removeModelElement(OMAbstractModelElement modelElement) {
        modelElements.remove(modelElement);
    }

    /**
     * The contained elements of the given type, in the order they were added.
     */
    protected <T> List<T> getModelElements(Class<T> type) {
        return modelElements.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
