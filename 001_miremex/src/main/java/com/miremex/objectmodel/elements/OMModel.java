package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.database.OMMireMexDatabase;
import com.miremex.objectmodel.elements.experiment.AlgebraicEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.DiffEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.MixedEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.ModelTimeUnitEnum;
import com.miremex.objectmodel.elements.experiment.OMExperiment;
import com.miremex.objectmodel.elements.graphical.InspectionWindowColorTheme;
import com.miremex.objectmodel.elements.graphical.shapes.OMFrame;
import com.miremex.objectmodel.elements.options.OMOptionsList;
import com.miremex.objectmodel.elements.references.OMPackageReference;

import java.util.List;

public interface OMModel extends IContainer, OMAbstractModelElement {

    void setEngineVersion(String engineVersion);

    String getJavaPackageName();

    void setJavaPackageName(String javaPackageName);

    void setModelTimeUnit(ModelTimeUnitEnum modelTimeUnit);

    OMFrame getFrame();

    List<OMOptionsList> getOptionsLists();

    void setDiffEquationsNumericalMethod(DiffEquationsNumericalMethodEnum diffEquationsNumericalMethod);

    void setMixedEquationsNumericalMethod(MixedEquationsNumericalMethodEnum mixedEquationsNumericalMethod);

    void setAlgebraicEquationsNumericalMethod(AlgebraicEquationsNumericalMethodEnum algebraicEquationsNumericalMethod);

    void setAbsoluteAccuracy(double absoluteAccuracy);

    void setFixedTimeStep(double fixedTimeStep);

    void setRelativeAccuracy(double relativeAccuracy);

    void setTimeAccuracy(double timeAccuracy);

    void setInspectionWindowColorTheme(InspectionWindowColorTheme inspectionWindowColorTheme);

    List<OMPackageReference<?>> getDependencies();

    List<OMClassPathEntry> getClassPathEntries();

    OMMireMexDatabase getDatabase();

    void setCloudModelUuid(String cloudModelUuid);

    String getModelFolder();

    void setModelFolder(String modelFolder);

    List<OMActiveObjectClass> getActiveObjectClasses();

    List<OMJavaClass> getJavaClasses();

    List<OMExperiment> getExperiments();
}
