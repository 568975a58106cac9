/*
 * Describes a whole simulation model: its engine version, Java package, time unit and frame, and
 * the numerical methods and accuracies for differential, mixed and algebraic equations. It also
 * covers its dependencies, class path, database, cloud identity and folder. It holds the agent
 * classes, Java classes, experiments, dimensions, folders, libraries and resources. It is both a
 * container and a model element, and its run configuration names one agent class together with
 * memory, time and animation settings.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.cloud.OMRunConfiguration;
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
import com.miremex.objectmodel.elements.graphical.shapes.OMFrame;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.options.OMOptionsList;
import com.miremex.objectmodel.elements.references.OMPackageReference;
import com.miremex.objectmodel.elements.resources.OMResource;

import java.util.List;

public interface OMModel extends IContainer, OMAbstractModelElement {

    /**
     * Engine version, package name and time unit are plain settable values, while the frame,
     * options lists and database have getters only.
     */
    String getEngineVersion();

    void setEngineVersion(String engineVersion);

    String getJavaPackageName();

    void setJavaPackageName(String javaPackageName);

    ModelTimeUnitEnum getModelTimeUnit();

    void setModelTimeUnit(ModelTimeUnitEnum modelTimeUnit);

    OMFrame getFrame();

    List<OMOptionsList> getOptionsLists();

    /**
     * Each equation family has its own numerical method setting, so changing the method for
     * differential equations leaves the mixed and algebraic ones as they are.
     */
    DiffEquationsNumericalMethodEnum getDiffEquationsNumericalMethod();

    void setDiffEquationsNumericalMethod(DiffEquationsNumericalMethodEnum diffEquationsNumericalMethod);

    MixedEquationsNumericalMethodEnum getMixedEquationsNumericalMethod();

    void setMixedEquationsNumericalMethod(MixedEquationsNumericalMethodEnum mixedEquationsNumericalMethod);

    AlgebraicEquationsNumericalMethodEnum getAlgebraicEquationsNumericalMethod();

    void setAlgebraicEquationsNumericalMethod(AlgebraicEquationsNumericalMethodEnum algebraicEquationsNumericalMethod);

    /**
     * Absolute, relative and time accuracy and the fixed time step are primitive doubles, so none
     * of them can be unset.
     */
    double getAbsoluteAccuracy();

    void setAbsoluteAccuracy(double absoluteAccuracy);

    double getFixedTimeStep();

    void setFixedTimeStep(double fixedTimeStep);

    double getRelativeAccuracy();

    void setRelativeAccuracy(double relativeAccuracy);

    double getTimeAccuracy();

    void setTimeAccuracy(double timeAccuracy);

    void setInspectionWindowColorTheme(InspectionWindowColorTheme inspectionWindowColorTheme);

    /**
     * Dependencies are package references of any referenced type, hence the wildcard; like the
     * class path entries, they come as a list with no setter.
     */
    List<OMPackageReference<?>> getDependencies();

    List<OMClassPathEntry> getClassPathEntries();

    OMMireMexDatabase getDatabase();

    String getCloudModelUuid();

    void setCloudModelUuid(String cloudModelUuid);

    String getModelFolder();

    void setModelFolder(String modelFolder);

    /**
     * The wildcard lets an implementation return a list of a more specific agent class type, so
     * nothing but null can be added to it through this signature.
     */
    List<? extends OMActiveObjectClass> getActiveObjectClasses();

    List<OMJavaClass> getJavaClasses();

    List<OMExperiment> getExperiments();

    List<OMDimension> getDimensions();

    List<OMFolder> getFolders();

    OMRunConfiguration getRunConfiguration();

    /**
     * Each of these returns the experiments of one kind, alongside getExperiments, which is typed
     * as plain OMExperiment.
     */
    List<OMSimulationExperiment> getSimulationExperiments();

    List<OMOptimizationExperiment> getOptimizationExperiments();

    List<OMParamVariationExperiment> getParamVariationExperiments();

    List<OMCompareRunsExperiment> getCompareRunsExperiments();

    List<OMRLExperiment> getRLExperiments();

    List<OMCustomExperiment> getCustomExperiments();

    List<OMTestExperiment> getTestExperiments();

    List<OMLibrary> getLibraries();

    List<OMResource> getResources();

    /**
     * The agent classes, experiments and other elements of the model that hold elements.
     */
    List<OMAbstractContainerElement> getContainers();
}
