/*
 * Rebuilds an OMModel from a JDOM element tree, with deserializeModel as the single entry point.
 * It reads the model's own settings, then folders, dimensions, option lists, agent classes,
 * experiments, Java classes, libraries, dependencies, the database and a run configuration, adding
 * each result to the model. Later sections look up earlier ones by numeric Id, so the read order
 * matters: option lists are indexed before agent classes and experiments receive them, and every
 * agent class exists before links, sender types, experiments and library entries are resolved.
 * Missing optional children leave defaults, many bad numbers are logged and skipped, and a wrong
 * engine version or unknown enum name throws.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.Folder;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.OMClassPathEntry;
import com.miremex.objectmodel.elements.OMFolder;
import com.miremex.objectmodel.elements.OMJavaClass;
import com.miremex.objectmodel.elements.OMMethodArgument;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMParamNameValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.cloud.OMRunConfiguration;
import com.miremex.objectmodel.elements.cloud.OMRunConfigurationAnimationProperties;
import com.miremex.objectmodel.elements.cloud.OMRunConfigurationInput;
import com.miremex.objectmodel.elements.cloud.OMRunConfigurationOutput;
import com.miremex.objectmodel.elements.cloud.RunConfigurationInput;
import com.miremex.objectmodel.elements.cloud.RunConfigurationOutput;
import com.miremex.objectmodel.elements.database.OMMireMexDatabase;
import com.miremex.objectmodel.elements.database.OMImportSettings;
import com.miremex.objectmodel.elements.dimension.Dimension;
import com.miremex.objectmodel.elements.dimension.DimensionItem;
import com.miremex.objectmodel.elements.dimension.DimensionTypeEnum;
import com.miremex.objectmodel.elements.dimension.OMDimension;
import com.miremex.objectmodel.elements.dimension.OMDimensionItem;
import com.miremex.objectmodel.elements.experiment.AlgebraicEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.ConditionBase;
import com.miremex.objectmodel.elements.experiment.CustomExperiment;
import com.miremex.objectmodel.elements.experiment.DiffEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.IExperimentWithRandomness;
import com.miremex.objectmodel.elements.experiment.MixedEquationsNumericalMethodEnum;
import com.miremex.objectmodel.elements.experiment.ModelTimeUnitEnum;
import com.miremex.objectmodel.elements.experiment.OMAbstractAnimationProperties;
import com.miremex.objectmodel.elements.experiment.OMAbstractComplexParameterValue;
import com.miremex.objectmodel.elements.experiment.OMCustomExperiment;
import com.miremex.objectmodel.elements.experiment.OMExperiment;
import com.miremex.objectmodel.elements.experiment.OMExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.OMExperimentPresentationProperties;
import com.miremex.objectmodel.elements.experiment.OMMultipleRunsExperiment;
import com.miremex.objectmodel.elements.experiment.OMMultipleRunsExperimentModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.OMParamValueStore;
import com.miremex.objectmodel.elements.experiment.OMRLExperiment;
import com.miremex.objectmodel.elements.experiment.OMReplicationProperties;
import com.miremex.objectmodel.elements.experiment.OMTestExperiment;
import com.miremex.objectmodel.elements.experiment.RLExperiment;
import com.miremex.objectmodel.elements.experiment.RandomNumberGenerationType;
import com.miremex.objectmodel.elements.experiment.ReplicationConfidenceLevelEnum;
import com.miremex.objectmodel.elements.experiment.SelectionModeForSimultaneousEventsEnum;
import com.miremex.objectmodel.elements.experiment.StopOptionsEnum;
import com.miremex.objectmodel.elements.experiment.TestExperiment;
import com.miremex.objectmodel.elements.experiment.compareruns.CompareRunsExperiment;
import com.miremex.objectmodel.elements.experiment.compareruns.OMCompareRunsExperiment;
import com.miremex.objectmodel.elements.experiment.optimization.Constraint;
import com.miremex.objectmodel.elements.experiment.optimization.ConstraintTypeEnum;
import com.miremex.objectmodel.elements.experiment.optimization.OMOptimizationExperiment;
import com.miremex.objectmodel.elements.experiment.optimization.OMOptimizationExperimentParamValue;
import com.miremex.objectmodel.elements.experiment.optimization.OMOptimizationModelTimeProperties;
import com.miremex.objectmodel.elements.experiment.optimization.ObjectiveEnum;
import com.miremex.objectmodel.elements.experiment.optimization.OptimizationEngineEnum;
import com.miremex.objectmodel.elements.experiment.optimization.OptimizationExperiment;
import com.miremex.objectmodel.elements.experiment.optimization.OptimizationParamTypeEnum;
import com.miremex.objectmodel.elements.experiment.optimization.Requirement;
import com.miremex.objectmodel.elements.experiment.optimization.RequirementTypeEnum;
import com.miremex.objectmodel.elements.experiment.paramvariation.OMFreeformParamValue;
import com.miremex.objectmodel.elements.experiment.paramvariation.OMParamVariationExperiment;
import com.miremex.objectmodel.elements.experiment.paramvariation.OMParamVariationReplicationProperties;
import com.miremex.objectmodel.elements.experiment.paramvariation.OMRangeVariationParamValue;
import com.miremex.objectmodel.elements.experiment.paramvariation.ParamVariationExperiment;
import com.miremex.objectmodel.elements.experiment.paramvariation.RangeVariationParamTypeEnum;
import com.miremex.objectmodel.elements.experiment.simulation.ExecutionModeEnum;
import com.miremex.objectmodel.elements.experiment.simulation.OMSimulationExperiment;
import com.miremex.objectmodel.elements.experiment.simulation.OMSimulationExperimentPresentationProperties;
import com.miremex.objectmodel.elements.experiment.simulation.SimulationExperiment;
import com.miremex.objectmodel.elements.graphical.InspectionWindowColorTheme;
import com.miremex.objectmodel.elements.graphical.OMAgentLink;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.connectivity.OMDatabase;
import com.miremex.objectmodel.elements.graphical.shapes.Frame;
import com.miremex.objectmodel.elements.graphical.variables.OMCollectionVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;
import com.miremex.objectmodel.elements.graphical.variables.OMPlainVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMVariable;
import com.miremex.objectmodel.elements.library.AOCEntry;
import com.miremex.objectmodel.elements.library.Library;
import com.miremex.objectmodel.elements.library.OMAOCEntry;
import com.miremex.objectmodel.elements.library.OMLibrary;
import com.miremex.objectmodel.elements.options.OMOption;
import com.miremex.objectmodel.elements.options.OMOptionsList;
import com.miremex.objectmodel.elements.options.Option;
import com.miremex.objectmodel.elements.options.OptionsList;
import com.miremex.objectmodel.elements.references.ClassReference;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMPackageReference;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.util.StringUtilities;
import com.miremex.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.jdom2.Element;

/**
 * Extends ModelElementLoader, whose inherited helpers (readModelElement, loadCodeValue,
 * buildResourceReference, loadVariable and others) these methods call for the parts shared with
 * other element kinds. Every private reader here fills one object from one element and hands it
 * back to deserializeModel, which decides where it goes in the model.
 */
class ObjectModelDeserializer extends ModelElementLoader {

    // ====================================================================================
    //
    // Entry point for ModelElements load
    //
    // ====================================================================================

    /**
     * The entry point method
     */
    OMModel deserializeModel(final Element modelElement, String fileName, String ownerModelPath){
        // The model is created before anything is read so that resources can be attached to it
        // first; readModelElement then fills its common fields from the same root element.
        final OMModel model = OM8.newAME( OMModel.class );

        Element modelResources = modelElement.getChild("ModelResources");
        if (null != modelResources) {
            // Each element returned by loadResources for the ModelResources child is added
            // straight to the model. This happens before any other section is read.
            loadResources(modelResources, null, null).forEach( r -> model.addModelElement(r));
        }

        // The cast selects the plain model-element overload of readModelElement, so only the
        // common fields are read from the root here; everything specific to the model follows
        // below.
        readModelElement((OMAbstractModelElement) model, modelElement);
        // The file name always replaces whatever name readModelElement found in the element, and
        // the package-name fallback a few lines below is derived from this name.
        model.setName(fileName);

        String engineVersion = modelElement.getChildText("EngineVersion");

        // Only the exact text "6" passes. A missing EngineVersion child gives null and fails the
        // same way, with "null" spelled out in the message. The SerializationException aborts the
        // whole load, so the partly filled model is never returned.
        if (!"6".equals(engineVersion)) {
            throw new SerializationException("Illegal engine version:" + (engineVersion == null ? "null" : engineVersion));
        }
        model.setEngineVersion(engineVersion);

        final String javaPackageName = modelElement.getChildText("JavaPackageName");
        // Without a JavaPackageName child the package is derived from the file name set above
        // through StringUtilities.createPackageName, so two copies of one model saved under
        // different file names can end up with different packages.
        model.setJavaPackageName(javaPackageName != null ? javaPackageName : StringUtilities.createPackageName(model.getName()));
        final String modelTimeUnit = modelElement.getChildText("ModelTimeUnit");
        if (modelTimeUnit != null) {
            // ModelTimeUnit must be the exact name of an enum constant; Enum.valueOf throws
            // IllegalArgumentException for any other text, and nothing here catches it, so a bad
            // unit ends the load.
            model.setModelTimeUnit(ModelTimeUnitEnum.valueOf(modelTimeUnit));
        }

        Element frameElement = modelElement.getChild("Frame");
        if(null != frameElement){
            // The frame is filled in place on the model's existing Frame object rather than
            // replaced by a new one.
            loadFrame(model.getFrame(), frameElement);
        }

        // Folders are indexed by Id as they are read, so each later folder can find its parent;
        // readFolder only sees folders read before it, which means a parent must come before its
        // children in the file.
        Map<Long, OMFolder> folders = new HashMap<Long, OMFolder>();

        Element folderElement = modelElement.getChild("Folders");
        if (null != folderElement) {
            List<Element> children = folderElement.getChildren("Folder");
            for (Element child : children) {
                // readFolder always returns a new Folder, so each folder is indexed and added even
                // when its parent could not be found.
                OMFolder folder = readFolder(folders, child);
                folders.put(folder.getId(), folder);
                model.addModelElement(folder);
            }
        }

        Element dimensionsElement = modelElement.getChild("Dimensions");
        if (null != dimensionsElement) {
            List<Element> children = dimensionsElement.getChildren("Dimension");
            for (Element child : children) {
                // loadQueryCondition always returns the Dimension it created, so every Dimension
                // child is added in document order.
                OMDimension dimension = loadQueryCondition(child);
                model.addModelElement(dimension);
            }
        }

        Element optionsListsElement = modelElement.getChild("OptionLists");
        // Starting from an empty list lets the loop below run zero times when the OptionLists
        // element is absent, without a second null check.
        List<Element> optionListElements = Collections.emptyList();
        if (null != optionsListsElement) {
            optionListElements = optionsListsElement.getChildren("OptionList");
        }
        for (Element childElement : optionListElements) {
            // loadContextTableCodeValue builds an options list together with all of its Option
            // children.
            OMOptionsList list = loadContextTableCodeValue(childElement);
            if (list != null) {
                model.addModelElement(list);
            }
        }

        // Both indexes are built only after all option lists are in the model, so agent classes,
        // experiments and custom distributions can look up any list or option by Id whatever their
        // order in the file. If two entries share an Id, the one put last wins.
        Map<Long, OMOptionsList> optionsListsById = new HashMap<>();
        Map<Long, OMOption> optionsById = new HashMap<>();
        for (OMOptionsList optionsList : model.getOptionsLists()) {
            optionsListsById.put(optionsList.getId(), optionsList);
            for (OMOption option : optionsList.getOptions()) {
                optionsById.put(option.getId(), option);
            }
        }

        // The three numerical method names must be exact enum constant names, and the four
        // accuracy and step values below are parsed with Double.parseDouble; none of these seven
        // reads is wrapped in a try/catch, so one bad value ends the whole load with an exception.
        final String diffEquationsNumericalMethod = modelElement.getChildText("DifferentialEquationsMethod");
        if (diffEquationsNumericalMethod != null) {
            model.setDiffEquationsNumericalMethod(DiffEquationsNumericalMethodEnum.valueOf(diffEquationsNumericalMethod));
        }
        final String mixedEquationsNumericalMethod = modelElement.getChildText("MixedEquationsMethod");
        if (mixedEquationsNumericalMethod != null) {
            model.setMixedEquationsNumericalMethod(MixedEquationsNumericalMethodEnum.valueOf(mixedEquationsNumericalMethod));
        }
        final String algebraicEquationsNumericalMethod = modelElement.getChildText("AlgebraicEquationsMethod");
        if (algebraicEquationsNumericalMethod != null) {
            model.setAlgebraicEquationsNumericalMethod(AlgebraicEquationsNumericalMethodEnum.valueOf(algebraicEquationsNumericalMethod));
        }
        // Each accuracy or step value is set only when its child exists, so an absent child keeps
        // the model's default; for example a text of 1.0E-5 becomes the double 0.00001.
        final String absoluteAccuracy = modelElement.getChildText("AbsoluteAccuracy");
        if (absoluteAccuracy != null) {
            model.setAbsoluteAccuracy(Double.parseDouble(absoluteAccuracy));
        }
        final String fixedTimeStep = modelElement.getChildText("FixedTimeStep");
        if (fixedTimeStep != null) {
            model.setFixedTimeStep(Double.parseDouble(fixedTimeStep));
        }
        final String relativeAccuracy = modelElement.getChildText("RelativeAccuracy");
        if (relativeAccuracy != null) {
            model.setRelativeAccuracy(Double.parseDouble(relativeAccuracy));
        }
        final String timeAccuracy = modelElement.getChildText("TimeAccuracy");
        if (timeAccuracy != null) {
            model.setTimeAccuracy(Double.parseDouble(timeAccuracy));
        }
        // Passes the root element, the child name, the enum converter and the model's setter to
        // SerializationUtils.parseObject, the same pattern used below for other optional enum and
        // number fields.
        SerializationUtils.parseObject(modelElement, "InspectionWindowColorTheme", InspectionWindowColorTheme::valueOf, model::setInspectionWindowColorTheme);

        // Maps each agent class name to its AgentProperties element; a later class with the same
        // name replaces the earlier entry.
        final Map<String, Element> elementMap = new HashMap<>();
        // Each loaded agent class is kept with its XML element so that resolveAgentLinks and the
        // sender types below can read its children again after all classes exist.
        final Map<OMActiveObjectClass, Element> aocElements = new HashMap<>();

        Element objectsElement = modelElement.getChild("ActiveObjectClasses");
        if (null != objectsElement) {
            final List<Element> structuralObjects = objectsElement.getChildren("ActiveObjectClass");
            for (Element element : structuralObjects) {
                // readActiveObjectClass receives the folders, both option indexes, the model and
                // its package name, so all of these must be complete before this loop starts.
                final OMActiveObjectClass aoc = readActiveObjectClass(element, ownerModelPath, folders, optionsListsById, optionsById, model, model.getJavaPackageName());

                // A null result keeps that class out of the model and out of both maps, so its
                // agent links and sender type are never resolved either.
                if (null != aoc) {
                    model.addModelElement(aoc);
                    Element agentPropertiesElement = element.getChild("AgentProperties");
                    aocElements.put(aoc, element);
                    elementMap.put(aoc.getName(), agentPropertiesElement);
                }
            }
        }

        // Runs only once every agent class is in the model, because a link may point at a class
        // declared after the class holding it.
        resolveAgentLinks(model, aocElements);
        // The sender type of an agent class is saved as the Id of another agent class, which may
        // also be declared later in the file.
        for (OMActiveObjectClass aoc : aocElements.keySet()) {
            final Element agentPropertiesElement = aocElements.get(aoc).getChild("AgentProperties");
            // A class with no AgentProperties child, or with no SenderReferenceId in it, keeps the
            // sender type it already has.
            final String senderId = agentPropertiesElement != null ? agentPropertiesElement.getChildText("SenderReferenceId") : null;
            if (senderId != null) {
                // The Id is searched among all the model's agent classes. Long.parseLong throws
                // NumberFormatException on non-numeric text, and nothing in this loop catches it.
                aoc.getAgentProperties().setSenderType((OMActiveObjectClass) ModelUtilities.findById(model.getActiveObjectClasses(), Long.parseLong(senderId)));
            }
        }

        // Experiments are read per kind in this order. The model's experiment list is therefore
        // grouped by kind rather than kept in document order: simulation, optimization, parameter
        // variation, compare runs, reinforcement learning, custom, test. The model folder is set
        // first, so their shapes and controls see the owner model path.
        model.setModelFolder(ownerModelPath);
        final Element experimentsElement = modelElement.getChild("Experiments");
        if (null != experimentsElement) {
            // Each experiment reader below returns the built experiment; any null result is simply
            // not added.
            for (Element element : experimentsElement.getChildren("SimulationExperiment")) {
                OMSimulationExperiment experiment = readSimulationExperiment(element, model, optionsListsById, optionsById);
                if (null != experiment) {
                    model.addModelElement(experiment);
                }
            }
            for (Element e : experimentsElement.getChildren("OptimizationExperiment")) {
                // Optimization and parameter variation experiments receive the option indexes
                // because their shared reader loads custom distributions that look up lists and
                // options by Id.
                OMOptimizationExperiment optimizationExperiment = readOptimizationExperiment(e, model, optionsListsById, optionsById);
                if (optimizationExperiment != null) {
                    model.addModelElement(optimizationExperiment);
                }
            }
            for (Element e : experimentsElement.getChildren("ParamVariationExperiment")) {
                OMParamVariationExperiment paramVariationExperiment = readParamVariationExperiment(e, model, optionsListsById, optionsById);
                if (paramVariationExperiment != null) {
                    model.addModelElement(paramVariationExperiment);
                }
            }
            for (Element e : experimentsElement.getChildren("CompareRunsExperiment")) {
                OMCompareRunsExperiment compareRunsExperiment = readCompareRunsExperiment(e, model, optionsListsById, optionsById);
                if (compareRunsExperiment != null) {
                    model.addModelElement(compareRunsExperiment);
                }
            }
            for (Element e : experimentsElement.getChildren("ReinforcementLearningExperiment")) {
                // createChart reads a ReinforcementLearningExperiment element into an
                // OMRLExperiment; it takes no option indexes because it reads no variables,
                // distributions or shapes.
                OMRLExperiment rlExperiment = createChart(e, model);
                if (rlExperiment != null) {
                    model.addModelElement(rlExperiment);
                }
            }
            for (Element element : experimentsElement.getChildren("CustomExperiment")) {
                // Custom experiments are loaded only in the Professional or University edition. In
                // any other edition the element is dropped and markInconsistent is called once for
                // each skipped element, while loading carries on.
                if (getEdition().equals(Product.Professional) || getEdition().equals(Product.University)) {
                    OMCustomExperiment resultExperiment = readCustomExperiment(element, model);
                    if (null != resultExperiment) {
                        model.addModelElement(resultExperiment);
                    }
                } else {
                    markInconsistent();
                }
            }
            for (Element e : experimentsElement.getChildren("TestExperiment")) {
                // Test experiments come last; like custom experiments they are read from the
                // element alone plus the model, without option indexes.
                OMTestExperiment experiment = readTestExperiment(e, model);
                if (null != experiment) {
                    model.addModelElement(experiment);
                }
            }
        }

        final Element javaClassesElement = modelElement.getChild("JavaClasses");
        if (null != javaClassesElement) {
            for (Element child : javaClassesElement.getChildren("JavaClass")) {
                // Java classes are read after experiments but before libraries, because loadEvent
                // looks up the Java classes a library lists by Id.
                final OMJavaClass javaClass = loadJavaClass(child, folders);
                if (null != javaClass) {
                    model.addModelElement(javaClass);
                }
            }
        }

        final Element librariesElement = modelElement.getChild("Libraries");
        if (null != librariesElement) {
            for (Element child : librariesElement.getChildren("Library")) {
                // Libraries come after both agent classes and Java classes, since loadEvent
                // resolves its entries against both by Id.
                final OMLibrary event = loadEvent(model, child);
                if (null != event) {
                    model.addModelElement(event);
                }
            }
        }

        // RequiredLibraryReference elements sit directly under the root, with no wrapper element;
        // each one that buildPackageReference turns into a reference is appended to the dependency
        // list in document order.
        final List<Element> requiredLibraries = modelElement.getChildren("RequiredLibraryReference");
        if (requiredLibraries != null) {
            for (Element element : requiredLibraries) {
                final OMPackageReference reference = buildPackageReference(element);
                if (null != reference) {
                    model.getDependencies().add(reference);
                }
            }
        }
        // ClassPathEntry elements also sit directly under the root, and each non-null result is
        // appended to the class path entries in document order.
        final List<Element> classPathes = modelElement.getChildren("ClassPathEntry");
        if (classPathes != null) {
            for (Element element : classPathes) {
                final OMClassPathEntry entry = buildClassPathEntry(element);
                if (null != entry) {
                    model.getClassPathEntries().add(entry);
                }
            }
        }

        final Element databaseElement = modelElement.getChild("Database");
        if (null != databaseElement) {
            // The database is filled in place on the model's existing database object, so the
            // model never gets a second one.
            readDatabase(model.getDatabase(), databaseElement);
        }

        final Element excelElement = modelElement.getChild("RunConfiguration");
        if (null != excelElement) {
            // Only the first RunConfiguration child is read. loadExcelFile needs both Inputs and
            // Outputs children to be present, and its result is added without a null check.
            model.addModelElement( loadExcelFile(model, excelElement) );
        }

        final String cloudModelUuid = modelElement.getChildText("CloudModelUuid");
        if (cloudModelUuid != null) {
            // The cloud model UUID is stored as plain text and only when the child is present.
            model.setCloudModelUuid(cloudModelUuid);
        }

        return model;
    }

    /**
     * Creates a Folder, fills its common fields and links it to its parent through the map of
     * folders read so far. A ParentId that is not yet in the map makes folders.get return null, so
     * the folder gets a null parent; a non-numeric ParentId throws NumberFormatException. Without
     * ParentId the folder's parent is left as the new Folder holds it.
     */
    private OMFolder readFolder(Map<Long, OMFolder> folders, Element folderElement) {
        final Folder folder = new Folder();
        readModelElement(folder, folderElement);
        final String parentIdStr = folderElement.getChildText("ParentId");
        if (parentIdStr != null) {
            final long parentId = Long.parseLong(parentIdStr);
            folder.setFolder(folders.get(parentId));
        }
        return folder;
    }

    // ====================================================================================
    //
    // ModelElements(AME's and OME's) processing methods
    //
    // ====================================================================================

    private OMRunConfiguration loadExcelFile(OMModel model, Element excelElement) {
        // Builds the model's run configuration in this order: common fields, the model as parent,
        // the agent class from the ActiveObjectClassId attribute, memory, model time and animation
        // settings, then the input and output lists.
        OMRunConfiguration runConfig = OM8.newAME( OMRunConfiguration.class );
        readModelElement(runConfig, excelElement);
        runConfig.setParent(model);
        runConfig.setActiveObjectClass( findActiveObjectClass(model, excelElement) );

        // A non-numeric MaximumMemory is logged and the configuration keeps its default memory
        // value; the rest of the configuration is still read.
        final String type = excelElement.getChildText("MaximumMemory");
        if (type != null) {
            try {
                runConfig.setMaximumMemory(Integer.parseInt(type));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl: error when parsing Maximum Available Memory in Run Configuration");
            }
        }
        Element modelTimePropertiesElement = excelElement.getChild("ModelTimeProperties");
        if(null != modelTimePropertiesElement) {
            OMExperimentModelTimeProperties modelTimeProperties = runConfig.getModelTimeProperties();
            // The model is passed so the shared reader has the same signature for every caller;
            // the time values themselves come only from the element.
            readModelTimeProperties(model, modelTimeProperties, modelTimePropertiesElement);
        }
        Element animationPropertiesElement = excelElement.getChild("AnimationProperties");
        if(null != animationPropertiesElement) {
            OMRunConfigurationAnimationProperties animationProperties = runConfig.getAnimationProperties();
            // The zoom-and-panning flag comes from the shared readAnimationProperties; the stop
            // flag, execution mode, real-time scale and both developer panel flags are read only
            // for run configurations.
            readAnimationProperties(animationProperties, animationPropertiesElement);
            SerializationUtils.parseBoolean(animationPropertiesElement, "StopNever",       animationProperties::setStopNever);
            SerializationUtils.parseObject(animationPropertiesElement, "ExecutionMode",   ExecutionModeEnum::valueOf, animationProperties::setExecutionMode);
            SerializationUtils.parseDouble(animationPropertiesElement, "RealTimeScale",   animationProperties::setRealTimeScale);
            SerializationUtils.parseBoolean(animationPropertiesElement, "EnableDeveloperPanel", animationProperties::setEnableDeveloperPanel);
            SerializationUtils.parseBoolean(animationPropertiesElement, "ShowDeveloperPanelOnStart", animationProperties::setShowDeveloperPanelOnStart);
        }

        // Each input gets its common fields, its reference from the InputReference child and the
        // run configuration as parent; the collected list then replaces the configuration's inputs
        // as a whole, in document order.
        List<OMRunConfigurationInput> inputs = excelElement.getChild("Inputs").getChildren("RunConfigurationInput").stream().map( child -> {
           OMRunConfigurationInput input = new RunConfigurationInput();
           this.readModelElement(input, child );
            input.setInputReference( SerializationUtils.processIReference( child.getChild("InputReference") ) );
            input.setParent(runConfig);
            return input;
        }).collect(Collectors.toList());
        runConfig.setInputsList(inputs);
        // Outputs follow the same steps as inputs, reading OutputReference, and the list replaces
        // the configuration's outputs.
        List<OMRunConfigurationOutput> outputs  = excelElement.getChild("Outputs").getChildren("RunConfigurationOutput").stream().map( child -> {
            final OMRunConfigurationOutput output = new RunConfigurationOutput();
            this.readModelElement(output, child);
            output.setOutputReference( SerializationUtils.processIReference( child.getChild( "OutputReference") ) );
            output.setParent(runConfig);
            return output;
        }).collect(Collectors.toList());
        runConfig.setOutputsList(outputs);

        return runConfig;
    }

    /**
     * Fills the model's database object from its common fields, three flags and the optional
     * import and export settings.
     */
    private void readDatabase(OMMireMexDatabase database, Element databaseElement) {
        readModelElement((OMAbstractModelElement) database, databaseElement);

        // Boolean.valueOf and Boolean.parseBoolean give true only for the text "true" in any
        // letter case, so any other text turns a flag off instead of failing; an absent child
        // keeps the current value.
        final String logging = databaseElement.getChildText("Logging");
        if (null != logging) {
            database.setLogging(Boolean.valueOf(logging));
        }
        final String autoExport = databaseElement.getChildText("AutoExport");
        if (null != autoExport) {
            database.setAutoExport(Boolean.valueOf(autoExport));
        }
        final String shutdownCompact = databaseElement.getChildText("ShutdownCompact");
        if (shutdownCompact != null) {
            database.setShutdownCompact(Boolean.parseBoolean(shutdownCompact));
        }

        final Element importSettings = databaseElement.getChild("ImportSettings");
        if (null != importSettings) {
            // Import settings are read before export settings, but the two do not depend on each
            // other.
            readImportSettings(database, importSettings);
        }

        Element exportSettings = databaseElement.getChild("ExportSettings");
        if (null != exportSettings) {
            readExportSettings(database, exportSettings);
        }

    }

    private void readExportSettings(OMMireMexDatabase database, Element element) {
        // The export Excel resource is set only when its element is present; otherwise the
        // existing reference is not touched.
        Element fileRefElement = element.getChild("ExportExcelResourceReference");
        if(fileRefElement != null){
            database.setExportExcelResourceRef( buildResourceReference( fileRefElement ) );
        }

        // Every TableReference becomes a class reference in document order, and the list replaces
        // the exported tables; with no TableReference children an empty list is set, clearing any
        // earlier value.
        List<Element> exportTableRefs = element.getChildren("TableReference");
        List<OMClassReference> classList = new ArrayList<>();
        exportTableRefs.forEach( elm -> {
            classList.add( SerializationUtils.processClassReference(elm)) ;
        });
        database.setExportedTablesReferences( classList );
    }

    private void readImportSettings(
            OMMireMexDatabase database,
            Element element
    ) {
        // External connections are loaded first and kept in order, because each table import
        // refers to one by its zero-based position: a ConnectionIndex of 1 picks the second
        // ExternalConnection element.
        List<OMDatabase> externalConnections = element.getChildren( "ExternalConnection" ).stream().map(
                this::loadDatabase
        ).collect(Collectors.toList());

        List<OMImportSettings> importSettingsList = element.getChildren( "TableImportSettings" ).stream().map( elm -> {
            OMClassReference tableRef  = SerializationUtils.processClassReference( elm.getChild( "TableReference") );
            String externalTableName = elm.getChildText("ExternalTableName");
            // AutoImport becomes false when the child is missing, since Boolean.valueOf(null)
            // returns false.
            Boolean autoImport = Boolean.valueOf( elm.getChildText( "AutoImport" ) );
            // Integer.valueOf throws NumberFormatException for a missing or non-numeric
            // ConnectionIndex, and List.get throws IndexOutOfBoundsException for an index at or
            // beyond the number of connections; neither exception is caught inside this lambda.
            int connectionIndex = Integer.valueOf( elm.getChildText( "ConnectionIndex" ) );
            OMDatabase externalDatabase = externalConnections.get(connectionIndex);

            // A settings entry is built only when the chosen connection is non-null; otherwise the
            // lambda returns null, and the filter below removes such entries before the list is
            // stored.
            if (externalDatabase != null) {
                OMImportSettings newSettings = OM8.newAME( OMImportSettings.class );
                readElementIdentity(newSettings, elm);

                newSettings.setTableReference(tableRef);
                newSettings.setConnectionProperties(externalDatabase);
                newSettings.setExternalTableName(externalTableName);
                newSettings.setAutoImport(autoImport);
                return newSettings;
            }
            return null;
        }).filter( i -> i != null).collect(Collectors.toList());

        // The built list replaces the database's import settings as a whole.
        database.setImportSettings(importSettingsList);
    }

    /**
     * Resolves references for AgentLink elements.
     * AgentLink elements can be located in different agents and can refer to referencedAgentId.
     */
    private void resolveAgentLinks(OMModel model, Map<OMActiveObjectClass, Element> aocElements) {
        // Every agent link of every class in the model goes into one Id index first, so a
        // bidirectional peer can be found even when it lives in a class processed later in the
        // loop below.
        final Map<Long, OMAgentLink> linkMap = new HashMap<>();
        for (OMActiveObjectClass aoc : model.getActiveObjectClasses()) {
            for (OMAgentLink link : aoc.getAgentLinks()) {
                linkMap.put(link.getId(), link);
            }
        }

        // Only classes that were loaded with an XML element are visited, and each AgentLink
        // element is matched to its already loaded link object through its Id child.
        for (OMActiveObjectClass aoc : aocElements.keySet()) {
            final Element aocElement = aocElements.get(aoc);
            Element linksElement = aocElement.getChild("AgentLinks");
            if (linksElement != null) {
                final List<Element> children = linksElement.getChildren("AgentLink");
                for (Element child : children) {
                    // Long.parseLong throws on a missing or non-numeric Id; a parsed Id with no
                    // loaded link is skipped without a message.
                    final Long linkId = Long.parseLong(child.getChildText("Id"));
                    final OMAgentLink agentLink = linkMap.get(linkId);
                    if (agentLink != null) {
                        final String referencedAgentId = child.getChildText("AgentReferenceId");
                        if (referencedAgentId != null) {
                            // The referenced agent class is searched among all of the model's
                            // classes, so it may be declared anywhere in the file.
                            agentLink.setAgentType((OMActiveObjectClass) ModelUtilities.findById(model.getActiveObjectClasses(), Long.parseLong(referencedAgentId)));
                        }
                        final String bidirectionalLinkId = child.getChildText("BidirectionalPeerId");
                        if (bidirectionalLinkId != null) {
                            // Only this link's side is set here; its peer gets the back-reference
                            // when the peer's own AgentLink element is processed, if that element
                            // names this link in turn.
                            agentLink.setBidirectionalPeer(linkMap.get(Long.parseLong(bidirectionalLinkId)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the old package name with the new one in agent imports, embedded object references,
     * Java class texts and experiment imports.
     */
    private void replacePackageName(OMModel model, String oldPackageName, String newPackageName) {
        // The import text and Java class text changes use String.replace, which replaces every
        // literal occurrence, including inside longer names: replacing a.b with c.d turns a.bx.Y
        // into c.dx.Y as well.
        for (OMActiveObjectClass agent : model.getActiveObjectClasses()) {
            if (agent.getImportText().contains(oldPackageName)) {
                agent.setImportText(agent.getImportText().replace(oldPackageName, newPackageName));
            }
            for (OMEmbeddedObject child : agent.getEmbeddedObjects()) {
                final OMClassReference aocReference = child.getAocReference();
                // Embedded object references change only on an exact package match, and a new
                // ClassReference with the same element name replaces the old reference rather than
                // editing it.
                if (aocReference.getPackageName().equals(oldPackageName)) {
                    child.setAocReference(new ClassReference(newPackageName, aocReference.getElementName()));
                }
            }
        }

        for (OMJavaClass jc : model.getJavaClasses()) {
            if (jc.getText().contains(oldPackageName)) {
                jc.setText(jc.getText().replace(oldPackageName, newPackageName));
            }
        }

        // Experiments go through the same plain text replacement of their import text as agent
        // classes.
        for (OMExperiment e : model.getExperiments()) {
            if (e.getImportText().contains(oldPackageName)) {
                e.setImportText(e.getImportText().replace(oldPackageName, newPackageName));
            }
        }

    }

    /**
     * Builds a Library from a Library element: its agent class entries, the Java classes it lists
     * by Id, the icon, three version numbers, the provider, its policies and its palette.
     */
    private OMLibrary loadEvent(
            final OMModel model,
            final Element eventElement
    ) {
        final OMLibrary result = new Library();

        readModelElement(result, eventElement);

        OMActiveObjectClass[] mainAOCHolder = null;

        // loadStateChartElement returns null when the named agent class cannot be found, and such
        // entries are left out of the library.
        for (Element element : eventElement.getChildren("AOCEntry")) {
            final OMAOCEntry stateChartElement = loadStateChartElement(model, element);
            if (null != stateChartElement) {
                result.addModelElement(stateChartElement);
            }
        }

        // Each JavaClassId element holds an Id as its text. Non-numeric text is logged and that
        // entry skipped, and a search that yields null adds nothing, so the library keeps only
        // classes that were found.
        for (Element element : eventElement.getChildren("JavaClassId")) {
            OMJavaClass jc = null;
            final String id = element.getText();
            if (null != id) {
                try{
                    jc = ModelUtilities.findById(model.getJavaClasses(), Long.parseLong(id));
                }catch (NumberFormatException e){
                    Logger.log(e);
                }
            }
            if (jc != null) {
                result.addModelElement(jc);
            }
        }

        final Element iconResourceElement = eventElement.getChild("IconResourceReference");
        if (null != iconResourceElement) {
            result.setIconResourceRef(buildResourceReference(iconResourceElement));
        }
        // Each version part is parsed on its own, so one bad number is logged and leaves that part
        // at its default without affecting the other two.
        final String versionMajor = eventElement.getChildText("VersionMajor");
        if (null != versionMajor) {
            try {
                result.setVersionMajor(Integer.parseInt(versionMajor));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl: error when parsing VersionMajor property of Library");
            }
        }
        final String versionMinor = eventElement.getChildText("VersionMinor");
        if (null != versionMinor) {
            try {
                result.setVersionMinor(Integer.parseInt(versionMinor));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl: error when parsing VersionMinor property of Library");
            }
        }
        final String versionBuild = eventElement.getChildText("VersionBuild");
        if (null != versionBuild) {
            try {
                result.setVersionBuild(Integer.parseInt(versionBuild));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl: error when parsing VersionBuild property of Library");
            }
        }
        final String provider = eventElement.getChildText("Provider");
        if (null != provider) {
            result.setProvider(provider);
        }
        // Policies that SerializationUtils.parseLibraryPolicyElement returns as null are dropped
        // before the list replaces the library's policies.
        List libraryPolices = eventElement.getChildren( "LibraryPolicy" ).stream().map( SerializationUtils::parseLibraryPolicyElement).filter( Objects::nonNull).collect(Collectors.toList());
        result.setLibraryPolicies( libraryPolices );
        // The palette descriptor is built last, after all entries have been added, and it is given
        // the library itself along with the Palette element.
        result.setPaletteDescriptor( SerializationUtils.parseLibraryPaletteDescriptor(result, eventElement.getChild("Palette")) ) ;
        return result;
    }

    /**
     * Returns null, and so drops the entry, unless ActiveObjectClassId names a loaded agent class;
     * the class is resolved before the entry is created because AOCEntry takes it in its
     * constructor.
     */
    private OMAOCEntry loadStateChartElement(final OMModel model, final Element eventElement) {
        OMActiveObjectClass aoc = null;
        final String id = eventElement.getChildText("ActiveObjectClassId");
        if (null != id) {
            try{
                aoc = (OMActiveObjectClass) ModelUtilities.findById(model.getActiveObjectClasses(), Long.parseLong(id));
            }catch (NumberFormatException e){
                Logger.log(e);
            }
        }

        if (null == aoc) {
            return null;
        }

        final OMAOCEntry result = new AOCEntry(aoc);
        readModelElement(result,eventElement);

        // Icon16ResourceReference is preferred; only when it is absent is IconResourceReference
        // read, and that one is also stored through setIcon16ResourceRef.
        Element iconResourceElement = eventElement.getChild("Icon16ResourceReference");
        if (null != iconResourceElement) {
            result.setIcon16ResourceRef(buildResourceReference(iconResourceElement));
        } else {
            iconResourceElement = eventElement.getChild("IconResourceReference");
            if (null != iconResourceElement) {
                result.setIcon16ResourceRef(buildResourceReference(iconResourceElement));
            }
        }

        // The Icon32ResourceReference is read on its own, whichever of the two elements above
        // supplied the smaller icon.
        iconResourceElement = eventElement.getChild("Icon32ResourceReference");
        if (null != iconResourceElement) {
            result.setIcon32ResourceRef(buildResourceReference(iconResourceElement));
        }

        return result;
    }

    /**
     * Reads the shared experiment fields first, then the code run after each iteration, the code
     * run after the whole experiment and the parallel evaluation flag. Used by the optimization
     * and parameter variation readers before their own fields.
     */
    private void readMultipleRunsExperimentProperties(final Element element,
                                                      final OMModel model,
                                                      final OMMultipleRunsExperiment multipleRunsExperiment,
                                                      final Map<Long, OMOptionsList> optionsListsById,
                                                      final Map<Long, OMOption> optionsById) {
        readExperimentCommonProperties(element, model, multipleRunsExperiment, optionsListsById, optionsById);

        final String afterIterationCode = element.getChildText("AfterIterationCode");
        if (afterIterationCode != null) {
            multipleRunsExperiment.setAfterIterationCode(afterIterationCode);
        }
        final String afterExperimentCode = element.getChildText("AfterExperimentCode");
        if (afterExperimentCode != null) {
            multipleRunsExperiment.setAfterExperimentCode(afterExperimentCode);
        }
        final String allowParallelEvaluations = element.getChildText("AllowParallelEvaluations");
        if (allowParallelEvaluations != null) {
            multipleRunsExperiment.setAllowParallelEvaluations(Boolean.parseBoolean(allowParallelEvaluations));
        }
    }

    /**
     * Scans the store's parameter-to-value map, comparing each parameter's Id with paramId, and
     * returns the value of the first match or null. It creates nothing, so an Id in the file can
     * only update a value the store already holds.
     */
    public <V extends OMAbstractComplexParameterValue> V findParamValue(OMParamValueStore<V> valueStore, long paramId) {
        for (Map.Entry<OMParameter,V> paramAndValue: valueStore.getParametersAndValues().entrySet()){
            if( paramAndValue.getKey().getId() == paramId){
                return paramAndValue.getValue();
            }
        }
        return null;
    }

    private OMOptimizationExperiment readOptimizationExperiment(
            final Element optimizeExperimentElement,
            final OMModel model,
            final Map<Long, OMOptionsList> optionsListsById,
            final Map<Long, OMOption> optionsById
    ) {
        // Both arguments are required; a null one throws IllegalArgumentException before anything
        // is created.
        if( null == optimizeExperimentElement || null == model ){
            throw new IllegalArgumentException("Arguments must be not null");
        }
        // optimizationExperiment gives access to the concrete type's getters, while experiment is
        // the interface view of the same object passed to conditions and requirements and returned
        // at the end.
        OptimizationExperiment optimizationExperiment = new OptimizationExperiment();
        OMOptimizationExperiment experiment = optimizationExperiment;

        // Shared and multiple-run fields are read before the parameters, since parameter values
        // are looked up in a store held by the experiment.
        readMultipleRunsExperimentProperties(optimizeExperimentElement, model, optimizationExperiment, optionsListsById, optionsById);

        // Each Parameter child is matched to an existing value by Id; a missing or non-numeric Id
        // is logged and that parameter skipped, and an Id the store does not hold logs an error
        // and is skipped as well.
        final List<Element> parameters = optimizeExperimentElement.getChildren("Parameter");
        for (Element p : parameters) {
            final String idStr = p.getChildText("Id");
            if (null == idStr) {
                Logger.info("ObjectModelSerializerImpl.processOptimizationExperimentElement(): error! paramId is null");
                continue;
            }
            final long paramId;
            try {
                paramId = Long.parseLong(idStr);
            } catch (NumberFormatException e) {
                Logger.info("ObjectModelSerializerImpl.processOptimizationExperimentElement(): error! paramId is not a number: [" + idStr + "]");
                continue;
            }
            final OMOptimizationExperimentParamValue value = findParamValue(optimizationExperiment.getParameterValuesStore(),  paramId);
            if (value != null) {
                // Type must be an exact enum constant name, and valueOf throws for any other text.
                // For each of Value, Min, Max, Step and Suggested, only a non-null result from
                // loadCodeValue replaces the current setting.
                final String typeAsString = p.getChildText("Type");
                if (typeAsString != null) {
                    value.setType(OptimizationParamTypeEnum.valueOf(typeAsString));
                }
                final ICodeValue valueExpression = loadCodeValue(p.getChild("Value"));
                if (valueExpression != null) {
                    value.setValue(valueExpression);
                }
                final ICodeValue minExpression = loadCodeValue(p.getChild("Min"));
                if (minExpression != null) {
                    value.setMin(minExpression);
                }
                final ICodeValue maxExpression = loadCodeValue(p.getChild("Max"));
                if (maxExpression != null) {
                    value.setMax(maxExpression);
                }
                final ICodeValue stepExpression = loadCodeValue(p.getChild("Step"));
                if (stepExpression != null) {
                    value.setStep(stepExpression);
                }
                final ICodeValue suggestedExpression = loadCodeValue(p.getChild("Suggested"));
                if (suggestedExpression != null) {
                    value.setSuggestedValue(suggestedExpression);
                }
            }
            else{
                Logger.error("Experiment parameter with id = %s not found", paramId);
            }
        }

        final String objectiveFunctionCode = optimizeExperimentElement.getChildText("ObjectiveFunctionCode");
        if (objectiveFunctionCode != null) {
            optimizationExperiment.setObjectiveFunctionCode(objectiveFunctionCode);
        }
        // Objective and OptimizationEngine must be exact enum constant names when present; absent
        // children keep the defaults.
        final String objective = optimizeExperimentElement.getChildText("Objective");
        if (objective != null) {
            optimizationExperiment.setObjective(ObjectiveEnum.valueOf(objective));
        }
        final String optimizationEngine = optimizeExperimentElement.getChildText("OptimizationEngine");
        if (optimizationEngine != null) {
            optimizationExperiment.setOptimizationEngine(OptimizationEngineEnum.valueOf(optimizationEngine));
        }

        final Element replicationPropertiesElement = optimizeExperimentElement.getChild("ReplicationsProperties");
        if (null != replicationPropertiesElement) {
            final OMReplicationProperties replicationProperties = optimizationExperiment.getReplicationProperties();
            readReplicationProperties(replicationPropertiesElement, replicationProperties);
        }
        // Presentation properties are fetched from the experiment and filled in place only when
        // the element exists.
        OMExperimentPresentationProperties presentationProperties = optimizationExperiment.getPresentationProperties();
        final Element presentationPropertiesElement = optimizeExperimentElement.getChild("PresentationProperties");
        if (null != presentationPropertiesElement) {
            readPresentationProperties(presentationProperties, presentationPropertiesElement);
        }

        final Element modelTimePropertiesElement = optimizeExperimentElement.getChild("ModelTimeProperties");
        if (null != modelTimePropertiesElement) {
            final OMOptimizationModelTimeProperties modelTimeProperties = optimizationExperiment.getModelTimeProperties();
            readModelTimeProperties(model, modelTimeProperties, modelTimePropertiesElement);

            // StopAfterIterationCount and AutomaticStop become false when missing. IterationCount
            // is parsed in its own try, because Integer.parseInt throws NumberFormatException for
            // a missing or bad count; that is logged while the other time settings remain set.
            modelTimeProperties.setStopAfterIterationCount(Boolean.valueOf(modelTimePropertiesElement.getChildText("StopAfterIterationCount")));
            try {
                modelTimeProperties.setIterationCount(Integer.parseInt(modelTimePropertiesElement.getChildText("IterationCount")));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl.processOptimizationExperimentElement(): incorrect modelTimeProperties.IterationCount");
            }
            modelTimeProperties.setAutomaticStop(Boolean.valueOf(modelTimePropertiesElement.getChildText("AutomaticStop")));
            // Each AdditionalStopCondition is appended as a ConditionBase tied to this experiment,
            // with Enabled false when missing and the Expression text as given.
            final List<Element> additionalStopConditions = modelTimePropertiesElement.getChildren("AdditionalStopCondition");
            for (Element additionalCondition : additionalStopConditions) {
                modelTimeProperties.addStopCondition(new ConditionBase(experiment,
                        Boolean.valueOf(additionalCondition.getChildText("Enabled")),
                        additionalCondition.getChildText("Expression")));
            }
        }

        // A Constraint needs a numeric Bound and a Type that names an enum constant.
        // NumberFormatException is caught before its parent IllegalArgumentException, so both are
        // logged and the constraint dropped. A missing Type or Bound gives a NullPointerException
        // from Enum.valueOf or Double.parseDouble, which these catches do not take.
        List constraints = optimizeExperimentElement.getChildren("Constraint").stream().map(
                ce -> {
                    try {
                        return new Constraint(Boolean.valueOf(ce.getChildText("Enabled")),
                                ce.getChildText("Expression"),
                                ConstraintTypeEnum.valueOf(ce.getChildText("Type")),
                                Double.parseDouble(ce.getChildText("Bound")));
                    } catch (NumberFormatException e) {
                        Logger.log(e);
                    } catch (IllegalArgumentException e) {
                        Logger.log(e);
                    }
                    return null;
                }
        ).filter( Objects::nonNull ).collect( Collectors.toList() );
        optimizationExperiment.setConstraints( constraints );

        // Requirements catch only IllegalArgumentException, which also covers a bad Bound because
        // NumberFormatException is a subclass of it; unlike constraints, each requirement is also
        // tied to the experiment.
        List requirements = optimizeExperimentElement.getChildren("Requirement").stream().map(
                re -> {
                    try {
                        return new Requirement(experiment, Boolean.valueOf(re.getChildText("Enabled")),
                                re.getChildText("Expression"),
                                RequirementTypeEnum.valueOf(re.getChildText("Type")),
                                Double.parseDouble(re.getChildText("Bound")));
                    } catch (IllegalArgumentException e) {
                        Logger.log(e);
                    }
                    return null;
                }
        ).filter( Objects::nonNull ).collect( Collectors.toList() );
        optimizationExperiment.setRequirements( requirements );

        return experiment;
    }

    private OMParamVariationExperiment readParamVariationExperiment(
            final Element paramVariationExperimentElement,
            final OMModel model,
            final Map<Long, OMOptionsList> optionsListsById,
            final Map<Long, OMOption> optionsById
    ) {
        // Both arguments are required; a null one throws IllegalArgumentException.
        if( null == paramVariationExperimentElement || null == model ){
            throw new IllegalArgumentException("Arguments must be not null");
        }

        OMParamVariationExperiment experiment = null;
        ParamVariationExperiment paramVariationExperiment = new ParamVariationExperiment();
        experiment = paramVariationExperiment;
        readMultipleRunsExperimentProperties(paramVariationExperimentElement, model, paramVariationExperiment, optionsListsById, optionsById);

        // UseFreeformParameters only sets the flag; both the freeform and the range values below
        // are read whatever its value.
        final String useFreeformParameters = paramVariationExperimentElement.getChildText("UseFreeformParameters");
        if (useFreeformParameters != null) {
            experiment.setUseFreeformParameters(Boolean.parseBoolean(useFreeformParameters));
        }
        // A non-numeric NumberOfRuns is logged and the default run count is kept.
        final String numberOfRuns = paramVariationExperimentElement.getChildText("NumberOfRuns");
        if (numberOfRuns != null) {
            try {
                experiment.setNumberOfRuns(Integer.parseInt(numberOfRuns));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl: error when parsing NumberOfRuns property of ParamVariationExperiment");
            }
        }

        // Freeform values use the same Id matching as optimization parameters: a missing or
        // non-numeric Id is logged and skipped, and an Id the store does not hold is skipped
        // without a message.
        List<Element> freeformParamValueElements = paramVariationExperimentElement.getChildren("FreeformParamValue");
        for (Element e : freeformParamValueElements) {
            final String idStr = e.getChildText("Id");
            if (null == idStr) {
                Logger.info("ObjectModelSerializerImpl.processOptimizationExperimentElement(): error! paramId is null");
                continue;
            }
            final long paramId;
            try {
                paramId = Long.parseLong(idStr);
            } catch (NumberFormatException e1) {
                Logger
                        .info("ObjectModelSerializerImpl.processOptimizationExperimentElement(): error! paramId is not a number: [" + idStr + "]", e1);
                continue;
            }
            final OMFreeformParamValue value = findParamValue(paramVariationExperiment.getFreeformParamValues(), paramId);
            if (value != null) {
                final ICodeValue expression = loadCodeValue(e.getChild("Expression"));
                if (expression != null) {
                    value.setExpression(expression);
                }
            }
        }

        // Range values are matched the same way; a non-numeric Id is logged with its exception
        // before the element is skipped.
        List<Element> rangeVariationParamValueElements = paramVariationExperimentElement.getChildren("RangeVariationParamValue");
        for (Element rangeVariationParamValueElement : rangeVariationParamValueElements) {
            final String idStr = rangeVariationParamValueElement.getChildText("Id");
            if (null == idStr) {
                Logger.info("ObjectModelSerializerImpl.processOptimizationExperimentElement(): error! paramId is null");
                continue;
            }
            final long paramId;

            try {
                paramId = Long.parseLong(idStr);
            } catch (NumberFormatException e) {
                Logger.log(e,"ObjectModelSerializerImpl.processOptimizationExperimentElement(): error! paramId is not a number: [" + idStr + "]" );
                continue;
            }
            OMRangeVariationParamValue value = findParamValue(paramVariationExperiment.getRangeVariationParamValues(), paramId);
            if (null != value) {
                // Type must be an exact RangeVariationParamTypeEnum constant name. Expression,
                // From, To and Step each replace the current setting only when loadCodeValue
                // returns non-null.
                final String typeAsString = rangeVariationParamValueElement.getChildText("Type");
                if (null != typeAsString) {
                    value.setType(RangeVariationParamTypeEnum.valueOf(typeAsString));
                }
                final ICodeValue expression = loadCodeValue(rangeVariationParamValueElement.getChild("Expression"));
                if (null != expression) {
                    value.setExpression(expression);
                }
                final ICodeValue from = loadCodeValue(rangeVariationParamValueElement.getChild("From"));
                if (null != from) {
                    value.setFrom(from);
                }
                final ICodeValue to = loadCodeValue(rangeVariationParamValueElement.getChild("To"));
                if (null != to) {
                    value.setTo(to);
                }
                final ICodeValue step = loadCodeValue(rangeVariationParamValueElement.getChild("Step"));
                if (null != step) {
                    value.setStep(step);
                }
            }

        }

        // Parameter variation replications use the shared replication reader and add an expression
        // for confidence computation, set only when present.
        final Element replicationPropertiesElement = paramVariationExperimentElement.getChild("ReplicationsProperties");
        if (replicationPropertiesElement != null) {
            final OMParamVariationReplicationProperties replicationProperties = paramVariationExperiment.getReplicationProperties();
            readReplicationProperties(replicationPropertiesElement, replicationProperties);

            final String expressionForConfidenceComputation = replicationPropertiesElement
                    .getChildText("ExpressionForConfidenceComputation");
            if (null != expressionForConfidenceComputation) {
                replicationProperties.setExpressionForConfidenceComputation(expressionForConfidenceComputation);
            }
        }

        OMExperimentPresentationProperties presentationProperties = paramVariationExperiment.getPresentationProperties();
        final Element presentationPropertiesElement = paramVariationExperimentElement.getChild("PresentationProperties");
        if (null != presentationPropertiesElement) {
            readPresentationProperties(presentationProperties, presentationPropertiesElement);
        }
        final Element modelTimePropertiesElement = paramVariationExperimentElement.getChild("ModelTimeProperties");
        if (null != modelTimePropertiesElement) {
            // Unlike optimization, no iteration count or automatic stop is read; only the shared
            // time fields and any additional stop conditions tied to this experiment.
            final OMMultipleRunsExperimentModelTimeProperties modelTimeProperties = paramVariationExperiment.getModelTimeProperties();
            readModelTimeProperties(model, modelTimeProperties, modelTimePropertiesElement);
            final List<Element> additionalStopConditions = modelTimePropertiesElement.getChildren("AdditionalStopCondition");
            for (Element additionalCondition : additionalStopConditions) {
                modelTimeProperties.addStopCondition(new ConditionBase(experiment,
                        Boolean.valueOf(additionalCondition.getChildText("Enabled")),
                        additionalCondition.getChildText("Expression")));
            }
        }

        // Returns the same object that experiment refers to.
        return paramVariationExperiment;
    }

    /**
     * Builds a Dimension. With a SuperDimension child, each Element child is read as a reference
     * to an item of that super dimension and no own items are created; without it, each Element
     * child becomes an own DimensionItem. Type must be present and name an enum constant,
     * otherwise valueOf throws.
     */
    private OMDimension loadQueryCondition(
            final Element dimensionElement
    ) {
        final OMDimension result = new Dimension();
        readModelElement(result, dimensionElement);
        result.setType(DimensionTypeEnum.valueOf(dimensionElement.getChildText("Type")));
        result.setRange(dimensionElement.getChildText("Range"));

        final List<Element> children = dimensionElement.getChildren("Element");
        final Element superDimension = dimensionElement.getChild("SuperDimension");
        if(superDimension != null){
            result.setSuperDimensionReference( parseDimensionReference(superDimension));
            // The list is sized to the number of Element children and keeps their document order.
            List superDimRefs = new ArrayList<>( children.size() );
            for (Element element : children){
                superDimRefs.add( parseDimensionItemReference(element) );
            }
            result.setSuperDimensionItemReferences( superDimRefs );
        } else {
            for (Element element : children) {
                final OMDimensionItem unit = loadQueryCodeUnitValue(element);
                if (null != unit) {
                    result.addModelElement(unit);
                }
            }
        }

        return result;
    }

    /**
     * A non-numeric Value is logged and the item is still returned with its default value; a
     * missing Value leaves the value unset.
     */
    private OMDimensionItem loadQueryCodeUnitValue(final Element unitValueElement){
        final OMDimensionItem result = new DimensionItem();
        readModelElement(result, unitValueElement);
        final String valueStr = unitValueElement.getChildText("Value");
        try{
            if(valueStr != null){
                result.setValue(Integer.parseInt(valueStr));
            }
        }catch (NumberFormatException e){
            Logger.log(e);
        }
        return result;
    }

    /**
     * Builds an options list and adds each Option child in document order; it always returns the
     * list it created.
     */
    private OMOptionsList loadContextTableCodeValue(final Element optionsElement){
        final OMOptionsList result = new OptionsList();
        readModelElement(result, optionsElement);

        List<Element> list = optionsElement.getChildren("Option");
        for(Element element : list){
            final OMOption cell = loadEntityCodeValue(element);
            if(cell != null){
                result.addModelElement(cell);
            }
        }
        return result;
    }

    /**
     * An option carries only the common fields that readModelElement reads; no further content is
     * read for it.
     */
    private OMOption loadEntityCodeValue(final Element cellElement) {
        final Option result = new Option();
        readModelElement(result, cellElement);

        return result;
    }

    /**
     * Reads the shared experiment fields, then the parameter name and value pairs, presentation
     * with execution mode and real-time scale, model time and the bypass flag.
     */
    private OMSimulationExperiment readSimulationExperiment(
            final Element simulateExperimentElement,
            final OMModel model,
            final Map<Long, OMOptionsList> optionsListsById,
            final Map<Long, OMOption> optionsById
    ) {
        if( null == simulateExperimentElement || null == model ){
            throw new IllegalArgumentException("Arguments must be not null");
        }
        OMSimulationExperiment experiment = new SimulationExperiment();
        readExperimentCommonProperties(simulateExperimentElement, model, experiment, optionsListsById, optionsById);

        List<OMParamNameValue> paramsList = new ArrayList<>();
        Element paramsElement = simulateExperimentElement.getChild("Parameters");
        // The Parameters child must be present, because getChild returns null without it and the
        // loop needs its children. Each Parameter becomes an OMParamNameValue, kept in document
        // order, and the list replaces the experiment's pairs.
        for( Element param :  paramsElement.getChildren("Parameter") ){
            paramsList.add( loadDatabaseQueryCodeValue(param) );
        }
        experiment.setParamNameValues( paramsList );

        OMSimulationExperimentPresentationProperties presentationProperties = experiment.getPresentationProperties();
        final Element presentationPropertiesElement = simulateExperimentElement.getChild("PresentationProperties");
        if (null != presentationPropertiesElement) {
            readPresentationProperties(presentationProperties, presentationPropertiesElement);
            // ExecutionMode and RealTimeScale are read only inside an existing
            // PresentationProperties element, after the shared presentation fields.
            SerializationUtils.parseObject(presentationPropertiesElement, "ExecutionMode",
                    ExecutionModeEnum::valueOf,
                    presentationProperties::setExecutionMode);
            SerializationUtils.parseDouble(presentationPropertiesElement, "RealTimeScale",
                    presentationProperties::setRealTimeScale);
        }
        final Element modelTimePropertiesElement = simulateExperimentElement.getChild("ModelTimeProperties");
        if (null != modelTimePropertiesElement) {
            readModelTimeProperties(model, experiment.getModelTimeProperties(), modelTimePropertiesElement);
        }
        // BypassInitialScreen is read from the experiment element itself, not from the
        // presentation properties.
        SerializationUtils.parseBoolean( simulateExperimentElement, "BypassInitialScreen", experiment::setBypassInitialScreen );

        return experiment;
    }

    /**
     * Reads a compare runs experiment with the same steps as a simulation experiment, minus
     * execution mode, real-time scale and the bypass flag.
     */
    private OMCompareRunsExperiment readCompareRunsExperiment(
            final Element compareRunsExperimentElement,
            final OMModel model,
            final Map<Long, OMOptionsList> optionsListsById,
            final Map<Long, OMOption> optionsById
    ) {
        if( null == compareRunsExperimentElement || null == model ){
            throw new IllegalArgumentException("Arguments must be not null");
        }
        OMCompareRunsExperiment experiment = new CompareRunsExperiment();
        readExperimentCommonProperties( compareRunsExperimentElement, model, experiment, optionsListsById, optionsById );

        List<OMParamNameValue> paramsList = new ArrayList<>();
        Element paramsElement = compareRunsExperimentElement.getChild("Parameters");

        // As with simulation experiments, the Parameters child must be present for this loop to
        // run.
        for( Element param :  paramsElement.getChildren("Parameter") ){
            paramsList.add( loadDatabaseQueryCodeValue(param) );
        }
        experiment.setParamNameValues( paramsList );

        OMExperimentPresentationProperties presentationProperties = experiment.getPresentationProperties();
        final Element presentationPropertiesElement = compareRunsExperimentElement.getChild("PresentationProperties");
        if (null != presentationPropertiesElement) {
            readPresentationProperties(presentationProperties, presentationPropertiesElement);
        }
        final Element modelTimePropertiesElement = compareRunsExperimentElement.getChild("ModelTimeProperties");

        if (null != modelTimePropertiesElement) {
            readModelTimeProperties(model, experiment.getModelTimeProperties(), modelTimePropertiesElement);
        }
        return experiment;
    }

    /**
     * Reads a reinforcement learning experiment without the shared experiment reader: common
     * fields, agent class, model time, randomness, three argument lists with their code and stop
     * condition, memory, imports and additional class code.
     */
    private OMRLExperiment createChart(
            final Element resultElement,
            final OMModel model
    ){
        if( null == resultElement || null == model ){
            throw new IllegalArgumentException("Arguments must be not null");
        }
        final OMRLExperiment result = new RLExperiment();
        readModelElement((OMAbstractModelElement) result, resultElement);

        result.setActiveObjectClass(findActiveObjectClass(model, resultElement));

        // ModelTimeProperties is read without a presence check, so this child must exist for the
        // experiment to load.
        readModelTimeProperties(model, result.getModelTimeProperties(), resultElement.getChild("ModelTimeProperties"));
        readRandomnessSettings(result, resultElement);
        // Each argument list is loaded from the elements with the given name and handed to the
        // matching setter of the result.
        loadArguments(resultElement, "ObservationField",    (Consumer<List<OMMethodArgument>>) result::setObservationData);
        loadArguments(resultElement, "ActionField",         (Consumer<List<OMMethodArgument>>) result::setActionData);
        loadArguments(resultElement, "ConfigurationField",  (Consumer<List<OMMethodArgument>>) result::setConfigurationData);
        SerializationUtils.parseString(resultElement, "ObservationCode",   result::setObservationCode);
        SerializationUtils.parseString(resultElement, "StopCondition",     result::setStopCondition);
        SerializationUtils.parseString(resultElement, "ActionCode",        result::setActionCode);
        SerializationUtils.parseString(resultElement, "ConfigurationCode", result::setConfigurationCode);

        // A non-numeric MaximumMemory is logged and the default memory value kept.
        final String type = resultElement.getChildText("MaximumMemory");

        if (null != type) {
            try {
                result.setMaximumMemory(Integer.parseInt(type));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl: error when parsing Maximum Available Memory in Custom Experiment");
            }
        }
        final String importText = resultElement.getChildText("Import");
        if (null != importText) {
            result.setImportText(importText);
        }
        final String additionalClassCode = resultElement.getChildText("AdditionalClassCode");
        if (additionalClassCode != null) {
            result.setAdditionalCode(additionalClassCode);
        }

        return result;
    }

    /**
     * Reads only the fields of a custom experiment: memory, VM and command-line arguments,
     * imports, its main code and additional class code. No agent class, frame, variables or model
     * time are read for it.
     */
    private OMCustomExperiment readCustomExperiment(
            final Element resultElement,
            final OMModel model
    ){
        if( null == resultElement || null == model ){
            throw new IllegalArgumentException("Arguments must be not null");
        }
        final OMCustomExperiment result = new CustomExperiment();
        readModelElement(result, resultElement);

        final String type = resultElement.getChildText("MaximumMemory");

        if (null != type) {
            try {
                result.setMaximumMemory(Integer.parseInt(type));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl: error when parsing Maximum Available Memory in Custom Experiment");
            }
        }
        final String vmArgs = resultElement.getChildText("VmArgs");
        if (null != vmArgs) {
            result.setVmArgs(vmArgs);
        }
        final String commandLineArgs = resultElement.getChildText("CommandLineArguments");
        if (commandLineArgs != null) {
            result.setCommandLineArguments(commandLineArgs);
        }
        final String importText = resultElement.getChildText("Import");
        if (null != importText) {
            result.setImportText(importText);
        }
        final String code = resultElement.getChildText("Code");
        if (null != code) {
            result.setCode(code);
        }
        final String additionalClassCode = resultElement.getChildText("AdditionalClassCode");
        if (additionalClassCode != null) {
            result.setAdditionalCode(additionalClassCode);
        }

        return result;
    }
    
    /**
     * Reads a test experiment with the same launch fields as a custom experiment, plus the tested
     * simulation reference, the model's relative path and the code run before start and before
     * stop.
     */
    private OMTestExperiment readTestExperiment(
            final Element resultElement,
            final OMModel model
    ) {
        if (null == resultElement || null == model) {
            throw new IllegalArgumentException("Arguments must be not null");
        }
        final OMTestExperiment result = new TestExperiment();
        readModelElement(result, resultElement);

        final String type = resultElement.getChildText("MaximumMemory");

        if (null != type) {
            try {
                result.setMaximumMemory(Integer.parseInt(type));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl: error when parsing Maximum Available Memory in Custom Experiment");
            }
        }
        final String vmArgs = resultElement.getChildText("VmArgs");
        if (null != vmArgs) {
            result.setVmArgs(vmArgs);
        }
        final String commandLineArgs = resultElement.getChildText("CommandLineArguments");
        if (commandLineArgs != null) {
            result.setCommandLineArguments(commandLineArgs);
        }
        final String importText = resultElement.getChildText("Import");
        if (null != importText) {
            result.setImportText(importText);
        }

        // The simulation reference is set only when SimulationReference is present.
        Element testedRefElem = resultElement.getChild( "SimulationReference" );
        if( testedRefElem != null) {
            result.setSimulationReference( SerializationUtils.processClassReference(testedRefElem));
        }

        final String modelRelativePath = resultElement.getChildText("ModelRelativePath");
        if (null != modelRelativePath) {
            result.setModelRelativePath(modelRelativePath);
        }
        final String startCode = resultElement.getChildText("OnBeforeStartCode");
        if (null != startCode) {
            result.setOnBeforeStartCode(startCode);
        }
        final String stopCode = resultElement.getChildText("OnBeforeStopCode");
        if (null != stopCode) {
            result.setOnBeforeStopCode(stopCode);
        }
        final String additionalClassCode = resultElement.getChildText("AdditionalClassCode");
        if (null != additionalClassCode) {
            result.setAdditionalCode(additionalClassCode);
        }

        return result;
    }

    @Deprecated
    public StopOptionsEnum resolveAlias(String value) {
        // Compares the text with each constant's toString rather than its name, so a toString
        // override would change the accepted text. Only these three options are accepted; any
        // other text, null included, throws IllegalArgumentException.
        if (StopOptionsEnum.STOP_AT_DATE.toString().equals(value)) {
            return StopOptionsEnum.STOP_AT_DATE;
        } else if (StopOptionsEnum.STOP_AT_TIME.toString().equals(value)) {
            return StopOptionsEnum.STOP_AT_TIME;
        } else if (StopOptionsEnum.STOP_NEVER.toString().equals(value)) {
            return StopOptionsEnum.STOP_NEVER;
        }
        throw new IllegalArgumentException("Unknown string: " + value);
    }

    // ====================================================================================
    //
    // Shared methods
    //
    // ====================================================================================
    private void readModelTimeProperties(final OMModel model, final OMExperimentModelTimeProperties modelTimeProperties, final Element element) {
        // The stop option goes through resolveAlias, so an unknown value ends the load with
        // IllegalArgumentException.
        final String stopOption = element.getChildText("StopOption");
        if (stopOption != null) {
            modelTimeProperties.setStopOption(resolveAlias(stopOption));
        }
        final String initialDate = element.getChildText("InitialDate");
        if (initialDate != null) {
            try {
                // Dates are stored as milliseconds since the epoch, e.g. 86400000 is one day after
                // it; non-numeric text is logged and the date left as it was.
                modelTimeProperties.setInitialDate(new Date(Long.parseLong(initialDate)));
            } catch (NumberFormatException e) {
                Logger.log(e);
            }
        }
        final String finalDate = element.getChildText("FinalDate");
        if (finalDate != null) {
            try {
                modelTimeProperties.setFinalDate(new Date(Long.parseLong(finalDate)));
            } catch (NumberFormatException e) {
                Logger.log(e);
            }
        }
        final String initialTime = element.getChildText("InitialTime");
        if (initialTime != null) {
            try {
                // Initial and final times are plain doubles in model time; non-numeric text is
                // logged and the value left unchanged.
                modelTimeProperties.setInitialTime(Double.parseDouble(initialTime));
            } catch (NumberFormatException e) {
                Logger.log(e);
            }
        }
        final String finalTime = element.getChildText("FinalTime");
        if (finalTime != null) {
            try {
                modelTimeProperties.setFinalTime(Double.parseDouble(finalTime));
            } catch (NumberFormatException e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Shared by run configurations and experiment presentation properties; only the
     * zoom-and-panning flag is read for both.
     */
    private void readAnimationProperties(final OMAbstractAnimationProperties animationProperties, final Element animationPropertiesElement) {
        SerializationUtils.parseBoolean( animationPropertiesElement, "EnableZoomAndPanning",  animationProperties::setEnableZoomAndPanning );
    }

    private void readPresentationProperties(final OMExperimentPresentationProperties presentationProperties, final Element presentationPropertiesElement) {
        readAnimationProperties(presentationProperties, presentationPropertiesElement);

        // Title is set even when missing, since getChildText returns null for an absent child and
        // that null is passed on.
        presentationProperties.setTitle(presentationPropertiesElement.getChildText("Title"));
        SerializationUtils.parseBoolean( presentationPropertiesElement, "EnableDeveloperPanel",  presentationProperties::setEnableDeveloperPanel );
        SerializationUtils.parseBoolean( presentationPropertiesElement, "ShowDeveloperPanelOnStart",  presentationProperties::setShowDeveloperPanelOnStart );
    }

    private void readReplicationProperties(final Element replicationPropertiesElement, final OMReplicationProperties replicationProperties) {
        // UseReplication and FixedReplicationsNumber become false when missing, because
        // Boolean.valueOf(null) returns false.
        replicationProperties.setUseReplication(Boolean.valueOf(replicationPropertiesElement.getChildText("UseReplication")));
        replicationProperties.setFixedReplicationsNumber(Boolean.valueOf(replicationPropertiesElement.getChildText("FixedReplicationsNumber")));

        // The three replication counts and the error percent are each parsed in their own try, so
        // one bad number is logged without affecting the others.
        final String numberOfRuns = replicationPropertiesElement.getChildText("ReplicationPerIteration");
        if (numberOfRuns != null) {
            try {
                replicationProperties.setReplicationPerIteration(Integer.valueOf(numberOfRuns));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl.processOptimizationExperimentElement(): incorrect ReplicationPerIteration");
            }
        }
        final String minimumReplication = replicationPropertiesElement.getChildText("MinimumReplication");
        if (minimumReplication != null) {
            try {
                replicationProperties.setMinimumReplication(Integer.valueOf(minimumReplication));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl.processOptimizationExperimentElement(): incorrect MinimumReplication");
            }
        }
        final String maximumReplication = replicationPropertiesElement.getChildText("MaximumReplication");
        if (maximumReplication != null) {
            try {
                replicationProperties.setMaximumReplication(Integer.valueOf(maximumReplication));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl.processOptimizationExperimentElement(): incorrect MaximumReplication");
            }
        }
        final String confidenceLevel = replicationPropertiesElement.getChildText("ConfidenceLevel");
        if (confidenceLevel != null) {
            try {
                replicationProperties.setConfidenceLevel(ReplicationConfidenceLevelEnum.valueOf(confidenceLevel));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl.processOptimizationExperimentElement(): incorrect ConfidenceLevel");
            }
        }
        final String errorPercent = replicationPropertiesElement.getChildText("ErrorPercent");
        if (errorPercent != null) {
            try {
                replicationProperties.setErrorPercent(Double.valueOf(errorPercent));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl.processOptimizationExperimentElement(): incorrect ErrorPercent");
            }
        }
    }

    /**
     * Reads what simulation, compare runs, optimization and parameter variation experiments share:
     * a new frame, container contents, the agent class, launch settings, randomness, snapshot
     * options, then variables, functions, table functions, custom distributions, schedules,
     * shapes, view areas, connectivity and analysis data.
     */
    private void readExperimentCommonProperties(
            final Element experimentElement,
            final OMModel model,
            final OMExperiment experiment,
            final Map<Long, OMOptionsList> optionsListsById,
            final Map<Long, OMOption> optionsById
    ) {
        // The frame is replaced before readContainerElement runs, so the experiment always starts
        // from a new Frame.
        experiment.setFrame(new Frame());
        readContainerElement((OMAbstractContainerElement) experiment, experimentElement);

        experiment.setActiveObjectClass(findActiveObjectClass(model, experimentElement));

        // CommandLineArguments is set even when absent, which stores null; the code fields below
        // are only set when present.
        String value = experimentElement.getChildText("CommandLineArguments");
        experiment.setCommandLineArguments(value);

        value = experimentElement.getChildText("InitialSetupCode");
        if (value != null) {
            experiment.setInitialSetupCode(value);
        }

        value = experimentElement.getChildText("MaximumMemory");
        if (value != null) {
            try {
                experiment.setMaximumMemory(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                Logger.log(e, "ObjectModelSerializerImpl: error when parsing Maximum Available Memory in Experiment");
            }
        }

        readRandomnessSettings(experiment, experimentElement);

        value = experimentElement.getChildText("SelectionModeForSimultaneousEvents");
        if (value != null) {
            experiment.setSelectionModeForSimultaneousEvents(SelectionModeForSimultaneousEventsEnum.valueOf(value));
        }

        value = experimentElement.getChildText("BeforeEachExperimentRunCode");
        if (value != null) {
            experiment.setBeforeEachExperimentRunCode(value);
        }

        value = experimentElement.getChildText("BeforeSimulationRunCode");
        if (value != null) {
            experiment.setBeforeSimulationRunCode(value);
        }

        value = experimentElement.getChildText("AfterSimulationRunCode");
        if (value != null) {
            experiment.setAfterSimulationRunCode(value);
        }

        value = experimentElement.getChildText("VmArgs");
        if (value != null) {
            experiment.setVmArgs(value);
        }

        // A true LoadRootFromSnapshot is kept only in the Professional edition; in any other
        // edition markInconsistent is called and the flag forced to false. A false value is set in
        // any edition.
        value = experimentElement.getChildText("LoadRootFromSnapshot");
        if (value != null) {
            boolean toSet = Boolean.parseBoolean(value);
            if (!getEdition().equals(Product.Professional) && toSet) {
                markInconsistent();
                toSet = false;
            }
            experiment.setLoadRootFromSnapshot(toSet);
        }

        Element resourceElement = experimentElement.getChild("SnapshotFileReference");
        if (null != resourceElement) {
            experiment.setSnapshotFileReference(buildResourceReference(resourceElement));
        }

        // One list gathers every element of the experiment. The same list goes to loadVariable and
        // to the shape, view area, connectivity and analysis loaders, and its contents are added
        // to the experiment only after all of them have run.
        List<OMAbstractModelElement> experimentVariables = new ArrayList<>();
        final Element variablesElement = experimentElement.getChild("Variables");
        if (variablesElement != null) {
            final List<Element> variables = variablesElement.getChildren("Variable");
            for (Element element : variables) {
                final OMVariable variable = loadVariable(element, null, experimentVariables);
                // Only plain and collection variables are kept for an experiment; any other kind,
                // or a null result, is logged and dropped.
                if (variable instanceof OMPlainVariable || variable instanceof OMCollectionVariable) {
                    experimentVariables.add(variable);
                } else {
                    Logger.info("Incorrect experiment variable loaded: " + variable);
                }
            }
        }
        final Element functionsElement = experimentElement.getChild("Functions");
        if (functionsElement != null) {
            final List<Element> functions = functionsElement.getChildren("Function");
            for (Element element : functions) {
                experimentVariables.add(loadFunction(element));
            }
        }
        final Element tableFunctionsElement = experimentElement.getChild("TableFunctions");
        if (null != tableFunctionsElement) {
            List<Element> children = tableFunctionsElement.getChildren("TableFunction");
            for (Element child : children) {
                experimentVariables.add(loadTableFunction(child));
            }
        }
        final Element distributionsElement = experimentElement.getChild("CustomDistributions");
        if (null != distributionsElement) {
            List<Element> children = distributionsElement.getChildren("CustomDistribution");
            for (Element child : children) {
                experimentVariables.add(loadCustomDistribution(child, optionsListsById, optionsById));
            }
        }
        final Element schedulesElement = experimentElement.getChild("Schedules");
        if (null != schedulesElement) {
            List<Element> children = schedulesElement.getChildren("Schedule");
            for (Element child : children) {
                experimentVariables.add(loadSchedule(child));
            }
        }
        // The model folder passed here was set on the model before the experiments were read.
        loadShapesAndControls(experimentElement, experimentVariables, null, null, model.getModelFolder(), null, model);
        loadViewAreas(experimentElement, experimentVariables);

        loadConnectivity(model, experimentElement, experimentVariables);

        loadAnalysisData(model, experimentElement, experimentVariables);

        if (!experimentVariables.isEmpty()) {
            for (OMAbstractModelElement element : experimentVariables) {
                experiment.addModelElement(element);
            }
        }
    }

    /**
     * Shared by the common experiment reader and createChart. RandomNumberGenerationType must be
     * an enum constant name, and SeedValue is converted with Long.valueOf.
     */
    protected void readRandomnessSettings(IExperimentWithRandomness experiment, Element experimentElement) {
        SerializationUtils.parseObject(experimentElement, "RandomNumberGenerationType", RandomNumberGenerationType::valueOf, experiment::setRandomNumberGenerationType );
        SerializationUtils.parseString(experimentElement, "CustomGeneratorCode", experiment::setCustomGeneratorCode );
        SerializationUtils.parseObject(experimentElement, "SeedValue", Long::valueOf, experiment::setSeedValue );
    }

    /**
     * The agent class Id is an attribute of the element, not a child. A missing attribute gives
     * null, and non-numeric text is logged and also gives null.
     */
    private OMActiveObjectClass findActiveObjectClass(
            final OMModel model,
            final Element experimentElement
    ){
        final String aocId = experimentElement.getAttributeValue( "ActiveObjectClassId" );
        if( aocId != null ){
            try{
                OMActiveObjectClass[] agentA = null;
                return (OMActiveObjectClass) ModelUtilities.findById(model.getActiveObjectClasses(),Long.parseLong( aocId ));
            } catch ( NumberFormatException e ){
                Logger.log(e);
            }
        }
        return null;
    }

    /**
     * Builds an OMParamNameValue from ParameterName, ParameterValue and an optional Properties
     * map. Without Properties the map passed on is null rather than empty, and a repeated Key
     * keeps the Value it was given last.
     */
    public OMParamNameValue loadDatabaseQueryCodeValue(final Element element) {
        final String name = element.getChildText("ParameterName");
        final ICodeValue value = loadCodeValue(element.getChild("ParameterValue"));

        Map<String, String> properties = null;
        final Element propertiesElement = element.getChild("Properties");
        if (null != propertiesElement) {
            properties = new HashMap<String, String>();
            List<Element> propertyList = propertiesElement.getChildren("Property");
            for (Element propertyElement : propertyList) {
                properties.put(propertyElement.getChildText("Key"), propertyElement.getChildText("Value"));
            }
        }
        return new ParamNameValue(name, value, properties);


    }
}
