package com.miremex.objectmodel.elements.experiment;

import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.graphical.shapes.Frame;
import com.miremex.objectmodel.elements.references.OMResourceReference;

public interface OMExperiment extends IExperimentWithRandomness, OMAbstractContainerElement {

    void setFrame(Frame frame);

    void setActiveObjectClass(OMActiveObjectClass activeObjectClass);

    void setCommandLineArguments(String commandLineArguments);

    void setInitialSetupCode(String initialSetupCode);

    void setMaximumMemory(int maximumMemory);

    void setSelectionModeForSimultaneousEvents(SelectionModeForSimultaneousEventsEnum selectionModeForSimultaneousEvents);

    void setBeforeEachExperimentRunCode(String beforeEachExperimentRunCode);

    void setBeforeSimulationRunCode(String beforeSimulationRunCode);

    void setAfterSimulationRunCode(String afterSimulationRunCode);

    void setVmArgs(String vmArgs);

    void setLoadRootFromSnapshot(boolean loadRootFromSnapshot);

    void setSnapshotFileReference(OMResourceReference snapshotFileReference);
}
