/*
 * Root of a model. It owns one ordered list of top-level elements and derives every typed view
 * (agent classes, Java classes, experiments, folders, libraries, resources, containers, options
 * lists) by filtering that list by type on each call. Adding an element also makes the model its
 * parent. The frame, database and run configuration are created with the model and parented in the
 * constructor, and the resource manager is given this model. Solver settings, accuracies, package
 * name and file locations are plain fields with no checks. The typed lists are fresh copies, so
 * changes go through addModelElement and removeModelElement.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.cloud.OMRunConfiguration;
import com.miremex.objectmodel.elements.cloud.RunConfiguration;
import com.miremex.objectmodel.elements.database.MireMexDatabase;
import com.miremex.objectmodel.elements.database.OMMireMexDatabase;
import com.miremex.objectmodel.elements.dimension.OMDimension;
import com.miremex.objectmodel.elements.experiment.AlgebraicEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.DiffEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.MixedEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.ModelTimeUnitEnum;
import com.miremex.objectmodel.elements.experiment.OMCustomExperiment;
import com.miremex.objectmodel.elements.experiment.OMExperiment;
import com.miremex.objectmodel.elements.experiment.OMRLExperiment;
import com.miremex.objectmodel.elements.experiment.OMTestExperiment;
import com.miremex.objectmodel.elements.experiment.compareruns.OMCompareRunsExperiment;
import com.miremex.objectmodel.elements.experiment.optimization.OMOptimizationExperiment;
import com.miremex.objectmodel.elements.experiment.paramvariation.OMParamVariationExperiment;
import com.miremex.objectmodel.elements.experiment.simulation.OMSimulationExperiment;
import com.miremex.objectmodel.elements.graphical.InspectionWindowColorTheme;
import com.miremex.objectmodel.elements.graphical.shapes.Frame;
import com.miremex.objectmodel.elements.graphical.shapes.OMFrame;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.options.OMOptionsList;
import com.miremex.objectmodel.elements.references.OMPackageReference;
import com.miremex.objectmodel.elements.resources.OMResource;
import com.miremex.objectmodel.elements.resources.ResourceManager;
import com.miremex.objectmodel.elements.util.ModelUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Model extends AbstractModelElement implements OMModel {

    /**
     * The single store of top-level elements. Insertion order is kept, and duplicates are possible
     * because add does not check whether an element is already present.
     */
    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private String engineVersion;
    private String javaPackageName;
    /**
     * Defaults to seconds, while the three numerical-method enum fields start as null.
     */
    private ModelTimeUnitEnum modelTimeUnit = ModelTimeUnitEnum.Second;
    private final OMFrame frame = new Frame();
    private DiffEquationsNumericalMethodEnum diffEquationsNumericalMethod;
    private MixedEquationsNumericalMethodEnum mixedEquationsNumericalMethod;
    private AlgebraicEquationsNumericalMethodEnum algebraicEquationsNumericalMethod;
    /**
     * The numeric solver settings default to 0.0, and their setters accept any double, including
     * negative values or NaN, without checks.
     */
    private double absoluteAccuracy;
    private double fixedTimeStep;
    private double relativeAccuracy;
    private double timeAccuracy;
    private InspectionWindowColorTheme inspectionWindowColorTheme;
    /**
     * These final lists are handed out live by their getters, so callers add dependencies and
     * class path entries to them directly.
     */
    private final List<OMPackageReference<?>> dependencies = new ArrayList<>();
    private final List<OMClassPathEntry> classPathEntries = new ArrayList<>();
    private final OMMireMexDatabase database = new MireMexDatabase();
    private String cloudModelUuid;
    private String modelFolder;
    private String fileName;
    private final OMRunConfiguration runConfiguration = new RunConfiguration();
    /**
     * Built in a field initializer before the constructor body runs, so the resource manager
     * receives this model while the model is still being constructed.
     */
    private final ResourceManager resourceManager = new ResourceManager(this);

    /**
     * The frame, database and run configuration come from field initializers, not from
     * addModelElement. These calls are what link each of them back to this model as parent.
     */
    public Model() {
        frame.setParent(this);
        database.setParent(this);
        runConfiguration.setParent(this);
    }

    @Override
    public String getEngineVersion() {
        return engineVersion;
    }

    @Override
    public void setEngineVersion(String engineVersion) {
        this.engineVersion = engineVersion;
    }

    @Override
    public String getJavaPackageName() {
        return javaPackageName;
    }

    @Override
    public void setJavaPackageName(String javaPackageName) {
        this.javaPackageName = javaPackageName;
    }

    @Override
    public ModelTimeUnitEnum getModelTimeUnit() {
        return modelTimeUnit;
    }

    @Override
    public void setModelTimeUnit(ModelTimeUnitEnum modelTimeUnit) {
        this.modelTimeUnit = modelTimeUnit;
    }

    @Override
    public OMFrame getFrame() {
        return frame;
    }

    @Override
    public List<OMOptionsList> getOptionsLists() {
        // Options lists are stored among the model elements, so this filters the main list; a
        // model with none gives an empty list, not null.
        return getModelElements(OMOptionsList.class);
    }

    @Override
    public DiffEquationsNumericalMethodEnum getDiffEquationsNumericalMethod() {
        return diffEquationsNumericalMethod;
    }

    @Override
    public void setDiffEquationsNumericalMethod(DiffEquationsNumericalMethodEnum diffEquationsNumericalMethod) {
        this.diffEquationsNumericalMethod = diffEquationsNumericalMethod;
    }

    @Override
    public MixedEquationsNumericalMethodEnum getMixedEquationsNumericalMethod() {
        return mixedEquationsNumericalMethod;
    }

    @Override
    public void setMixedEquationsNumericalMethod(MixedEquationsNumericalMethodEnum mixedEquationsNumericalMethod) {
        this.mixedEquationsNumericalMethod = mixedEquationsNumericalMethod;
    }

    @Override
    public AlgebraicEquationsNumericalMethodEnum getAlgebraicEquationsNumericalMethod() {
        return algebraicEquationsNumericalMethod;
    }

    @Override
    public void setAlgebraicEquationsNumericalMethod(AlgebraicEquationsNumericalMethodEnum algebraicEquationsNumericalMethod) {
        this.algebraicEquationsNumericalMethod = algebraicEquationsNumericalMethod;
    }

    @Override
    public double getAbsoluteAccuracy() {
        return absoluteAccuracy;
    }

    @Override
    public void setAbsoluteAccuracy(double absoluteAccuracy) {
        this.absoluteAccuracy = absoluteAccuracy;
    }

    @Override
    public double getFixedTimeStep() {
        return fixedTimeStep;
    }

    @Override
    public void setFixedTimeStep(double fixedTimeStep) {
        this.fixedTimeStep = fixedTimeStep;
    }

    @Override
    public double getRelativeAccuracy() {
        return relativeAccuracy;
    }

    @Override
    public void setRelativeAccuracy(double relativeAccuracy) {
        this.relativeAccuracy = relativeAccuracy;
    }

    @Override
    public double getTimeAccuracy() {
        return timeAccuracy;
    }

    @Override
    public void setTimeAccuracy(double timeAccuracy) {
        this.timeAccuracy = timeAccuracy;
    }

    @Override
    public void setInspectionWindowColorTheme(InspectionWindowColorTheme inspectionWindowColorTheme) {
        this.inspectionWindowColorTheme = inspectionWindowColorTheme;
    }

    @Override
    public List<OMPackageReference<?>> getDependencies() {
        return dependencies;
    }

    @Override
    public List<OMClassPathEntry> getClassPathEntries() {
        return classPathEntries;
    }

    @Override
    public OMMireMexDatabase getDatabase() {
        return database;
    }

    @Override
    public String getCloudModelUuid() {
        return cloudModelUuid;
    }

    @Override
    public void setCloudModelUuid(String cloudModelUuid) {
        this.cloudModelUuid = cloudModelUuid;
    }

    @Override
    public String getModelFolder() {
        return modelFolder;
    }

    @Override
    public void setModelFolder(String modelFolder) {
        this.modelFolder = modelFolder;
    }

    /**
     * The path of the file the model was read from.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    @Override
    public List<ActiveObjectClass> getActiveObjectClasses() {
        return getModelElements(ActiveObjectClass.class);
    }

    /**
     * The agent class of the model with the given name, or null.
     */
    public ActiveObjectClass findActiveObject(String name) {
        // Builds the filtered agent class list on each call and hands it, with the name, to
        // ModelUtilities.findByName.
        return ModelUtilities.findByName(getActiveObjectClasses(), name);
    }

    @Override
    public List<OMJavaClass> getJavaClasses() {
        return getModelElements(OMJavaClass.class);
    }

    @Override
    public List<OMExperiment> getExperiments() {
        // Returns every experiment kind. The getters below select subsets by their interfaces, so
        // one experiment can appear both here and in a specific list.
        return getModelElements(OMExperiment.class);
    }

    @Override
    public List<OMDimension> getDimensions() {
        return getModelElements(OMDimension.class);
    }

    @Override
    public List<OMFolder> getFolders() {
        return getModelElements(OMFolder.class);
    }

    @Override
    public OMRunConfiguration getRunConfiguration() {
        return runConfiguration;
    }

    @Override
    public List<OMSimulationExperiment> getSimulationExperiments() {
        return getModelElements(OMSimulationExperiment.class);
    }

    @Override
    public List<OMOptimizationExperiment> getOptimizationExperiments() {
        return getModelElements(OMOptimizationExperiment.class);
    }

    @Override
    public List<OMParamVariationExperiment> getParamVariationExperiments() {
        return getModelElements(OMParamVariationExperiment.class);
    }

    @Override
    public List<OMCompareRunsExperiment> getCompareRunsExperiments() {
        return getModelElements(OMCompareRunsExperiment.class);
    }

    @Override
    public List<OMRLExperiment> getRLExperiments() {
        return getModelElements(OMRLExperiment.class);
    }

    @Override
    public List<OMCustomExperiment> getCustomExperiments() {
        return getModelElements(OMCustomExperiment.class);
    }

    @Override
    public List<OMTestExperiment> getTestExperiments() {
        return getModelElements(OMTestExperiment.class);
    }

    /**
     * Libraries are taken from the model's own elements, not from the libraries loaded in
     * MiremexWorkspace.
     */
    @Override
    public List<OMLibrary> getLibraries() {
        return getModelElements(OMLibrary.class);
    }

    @Override
    public List<OMResource> getResources() {
        return getModelElements(OMResource.class);
    }

    @Override
    public List<OMAbstractContainerElement> getContainers() {
        // Any child that implements the container interface appears here, regardless of its
        // concrete class.
        return getModelElements(OMAbstractContainerElement.class);
    }

    @Override
    public void addModelElement(OMAbstractModelElement modelElement) {
        // The element is added to the list first and then given this model as parent. It is
        // neither removed from an earlier parent nor checked for duplicates.
        modelElements.add(modelElement);
        modelElement.setParent(this);
    }

    @Override
    public void removeModelElement(OMAbstractModelElement modelElement) {
        // Removes only the first equal occurrence and leaves the element's parent unchanged.
        modelElements.remove(modelElement);
    }

    @Override
    public List<OMAbstractModelElement> getChildren() {
        // Filters by the base element type, so the result is a new copy of the whole list in
        // insertion order.
        return getModelElements(OMAbstractModelElement.class);
    }

    /**
     * The contained elements of the given type, in the order they were added.
     */
    protected <T> List<T> getModelElements(Class<T> type) {
        // Example: with elements [agentA, folderF, agentB], asking for ActiveObjectClass returns a
        // new list [agentA, agentB]. isInstance also matches subclasses, and null entries are
        // dropped because isInstance(null) is false.
        return modelElements.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
