package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.database.MireMexDatabase;
import com.miremex.objectmodel.elements.database.OMMireMexDatabase;
import com.miremex.objectmodel.elements.experiment.AlgebraicEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.DiffEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.MixedEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.ModelTimeUnitEnum;
import com.miremex.objectmodel.elements.experiment.OMExperiment;
import com.miremex.objectmodel.elements.graphical.InspectionWindowColorTheme;
import com.miremex.objectmodel.elements.graphical.shapes.Frame;
import com.miremex.objectmodel.elements.graphical.shapes.OMFrame;
import com.miremex.objectmodel.elements.options.OMOptionsList;
import com.miremex.objectmodel.elements.references.OMPackageReference;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class Model extends AbstractModelElement implements OMModel {

    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private String engineVersion;
    private String javaPackageName;
    private ModelTimeUnitEnum modelTimeUnit;
    private final OMFrame frame = new Frame();
    private DiffEquationsNumericalMethodEnum diffEquationsNumericalMethod;
    private MixedEquationsNumericalMethodEnum mixedEquationsNumericalMethod;
    private AlgebraicEquationsNumericalMethodEnum algebraicEquationsNumericalMethod;
    private double absoluteAccuracy;
    private double fixedTimeStep;
    private double relativeAccuracy;
    private double timeAccuracy;
    private InspectionWindowColorTheme inspectionWindowColorTheme;
    private final List<OMPackageReference<?>> dependencies = new ArrayList<>();
    private final List<OMClassPathEntry> classPathEntries = new ArrayList<>();
    private final OMMireMexDatabase database = new MireMexDatabase();
    private String cloudModelUuid;
    private String modelFolder;

    public Model() {
        frame.setParent(this);
        database.setParent(this);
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
    public void setModelTimeUnit(ModelTimeUnitEnum modelTimeUnit) {
        this.modelTimeUnit = modelTimeUnit;
    }

    @Override
    public OMFrame getFrame() {
        return frame;
    }

    @Override
    public List<OMOptionsList> getOptionsLists() {
        return getModelElements(OMOptionsList.class);
    }

    @Override
    public void setDiffEquationsNumericalMethod(DiffEquationsNumericalMethodEnum diffEquationsNumericalMethod) {
        this.diffEquationsNumericalMethod = diffEquationsNumericalMethod;
    }

    @Override
    public void setMixedEquationsNumericalMethod(MixedEquationsNumericalMethodEnum mixedEquationsNumericalMethod) {
        this.mixedEquationsNumericalMethod = mixedEquationsNumericalMethod;
    }

    @Override
    public void setAlgebraicEquationsNumericalMethod(AlgebraicEquationsNumericalMethodEnum algebraicEquationsNumericalMethod) {
        this.algebraicEquationsNumericalMethod = algebraicEquationsNumericalMethod;
    }

    @Override
    public void setAbsoluteAccuracy(double absoluteAccuracy) {
        this.absoluteAccuracy = absoluteAccuracy;
    }

    @Override
    public void setFixedTimeStep(double fixedTimeStep) {
        this.fixedTimeStep = fixedTimeStep;
    }

    @Override
    public void setRelativeAccuracy(double relativeAccuracy) {
        this.relativeAccuracy = relativeAccuracy;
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

    @Override
    public List<OMActiveObjectClass> getActiveObjectClasses() {
        return getModelElements(OMActiveObjectClass.class);
    }

    @Override
    public List<OMJavaClass> getJavaClasses() {
        return getModelElements(OMJavaClass.class);
    }

    @Override
    public List<OMExperiment> getExperiments() {
        return getModelElements(OMExperiment.class);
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
