/*
 * Builds object-model elements from JDOM XML: custom distributions, inspection windows, schedules
 * and embedded objects. Each loader creates the element, fills its common base data through
 * parseModelElementBase or parseElementId, and then reads optional child elements, calling a
 * setter only when the child is present so that defaults survive. Cross-references travel through
 * maps passed in by the caller: option lists and options are looked up by numeric id, inspection
 * windows are queued by the id of the element they attach to, and presentations are taken out of a
 * map as embedded objects claim them. An inspection window reaches its embedded object only if it
 * is already in the map given to loadEmbeddedObject, so windows must be loaded before the objects
 * they point at.
 */
package com.miremex.serialization;
import com.miremex.objectmodel.OM8;
import com.miremex.objectmodel.elements.CodeValue;
import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMRangeValue;
import com.miremex.objectmodel.elements.OMTableFunctionValue;
import com.miremex.objectmodel.elements.ParamNameValue;
import com.miremex.objectmodel.elements.RangeValue;
import com.miremex.objectmodel.elements.TableFunctionValue;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionFrequencyQuery;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionOptionsQuery;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionRangesQuery;
import com.miremex.objectmodel.elements.database.DatabaseCustomDistributionSampleQuery;
import com.miremex.objectmodel.elements.database.DatabaseTableQuery;
import com.miremex.objectmodel.elements.graphical.AgentInitialLocationEnum;
import com.miremex.objectmodel.elements.graphical.CustomDistribution;
import com.miremex.objectmodel.elements.graphical.CustomDistributionDefinitionTypeEnum;
import com.miremex.objectmodel.elements.graphical.CustomDistributionOptionValue;
import com.miremex.objectmodel.elements.graphical.CustomDistributionTypeEnum;
import com.miremex.objectmodel.elements.graphical.EmbeddedObject;
import com.miremex.objectmodel.elements.graphical.EmbeddedObjectCollectionType;
import com.miremex.objectmodel.elements.graphical.EmbeddedObjectInitializationType;
import com.miremex.objectmodel.elements.graphical.InitializationDatabaseType;
import com.miremex.objectmodel.elements.graphical.OMCustomDistribution;
import com.miremex.objectmodel.elements.graphical.OMCustomDistributionOptionValue;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObjectPresentation;
import com.miremex.objectmodel.elements.graphical.OMInspectionWindow;
import com.miremex.objectmodel.elements.graphical.schedule.DatabaseScheduleIntervalQuery;
import com.miremex.objectmodel.elements.graphical.schedule.DefinesEnum;
import com.miremex.objectmodel.elements.graphical.schedule.Interval;
import com.miremex.objectmodel.elements.graphical.schedule.OMSchedule;
import com.miremex.objectmodel.elements.graphical.schedule.RepresentationTypeEnum;
import com.miremex.objectmodel.elements.graphical.schedule.Schedule;
import com.miremex.objectmodel.elements.graphical.schedule.SnapToEnum;
import com.miremex.objectmodel.elements.graphical.schedule.TimeUnitsIntervalEnum;
import com.miremex.objectmodel.elements.graphical.schedule.ValueTypeEnum;
import com.miremex.objectmodel.elements.graphical.variables.FakeParameters;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;
import com.miremex.objectmodel.elements.options.OMOption;
import com.miremex.objectmodel.elements.options.OMOptionsList;
import com.miremex.objectmodel.elements.references.IReference;
import com.miremex.objectmodel.elements.units.IUnitEnum;
import com.miremex.objectmodel.elements.units.UnitType;
import com.miremex.objectmodel.elements.util.ScheduleUtils;
import com.miremex.util.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.javatuples.Pair;
import org.jdom2.Element;

class GraphicalElementLoader implements ILoadingResult {
    private Product product = Product.Personal;
    private boolean enabled = true;
    private BiConsumer<OMAbstractModelElement, Element> elementHandler;
    private static final String COLLECTION_UNIDIRECTIONAL = "collectionUnidirectional";
    /**
     * Reads a custom distribution: its enum and flag settings, up to four database queries,
     * table-function points, sample values, ranges and option values, resolving option ids through
     * the two maps supplied by the caller.
     */
    public OMAbstractModelElement loadCustomDistribution(Element elCustomDistribution, Map<Long, OMOptionsList> optionListsMap, Map<Long, OMOption> allOptions) {
        OMCustomDistribution cd = new CustomDistribution();
        parseModelElementBase(cd, elCustomDistribution);

        String type = elCustomDistribution.getChildText("Type");
        // An unknown enum name makes valueOf throw IllegalArgumentException; it is caught so the
        // distribution keeps its default type instead of failing the whole load.
        if (type != null) {
            try {
                cd.setType(CustomDistributionTypeEnum.valueOf(type));
            } catch (IllegalArgumentException e) {
                // invalid information, leave default value
            }
        }
        String definitionType = elCustomDistribution.getChildText("DefinitionType");
        if(definitionType != null) {
            try {
                cd.setDefinitionType(CustomDistributionDefinitionTypeEnum.valueOf(definitionType));
            } catch (IllegalArgumentException e) {
                // invalid information, leave default value
            }
        }
        String integerValues = elCustomDistribution.getChildText("IntegerValues");
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other text
        // sets the flag to false rather than leaving the default.
        if(integerValues != null){
            cd.setIntegerValues(Boolean.parseBoolean(integerValues));
        }
        String staticModificator = elCustomDistribution.getChildText("Static");
        if(staticModificator != null){
            cd.setStaticModificator(Boolean.parseBoolean(staticModificator));
        }
        String loadFromDatabase = elCustomDistribution.getChildText("LoadFromDatabase");
        if(loadFromDatabase != null){
            cd.setLoadFromDatabase(Boolean.parseBoolean(loadFromDatabase));
        }

        // Each query child is loaded into a fresh query object of the matching kind through
        // loadQuery; an absent child leaves that query unset.
        Element erq = elCustomDistribution.getChild("RangesQuery");
        if (erq != null) {
            DatabaseCustomDistributionRangesQuery query = new DatabaseCustomDistributionRangesQuery();
            loadQuery(erq, query);
            cd.setRangesQuery(query);
        }
        Element efq = elCustomDistribution.getChild("FrequencyQuery");
        if (efq != null) {
            DatabaseCustomDistributionFrequencyQuery query = new DatabaseCustomDistributionFrequencyQuery();
            loadQuery(efq, query);
            cd.setFrequencyQuery(query);
        }
        Element esq = elCustomDistribution.getChild("SampleQuery");
        if (esq != null) {
            DatabaseCustomDistributionSampleQuery query = new DatabaseCustomDistributionSampleQuery();
            loadQuery(esq, query);
            cd.setSampleQuery(query);
        }
        Element eoq = elCustomDistribution.getChild("OptionQuery");
        if (eoq != null) {
            DatabaseCustomDistributionOptionsQuery query = new DatabaseCustomDistributionOptionsQuery();
            loadQuery(eoq, query);
            cd.setOptionQuery(query);
        }

        List<OMTableFunctionValue> values = loadTableFunctionValues(elCustomDistribution);
        // The value list is null only when the helper found no child lists at all; otherwise it is
        // set even if it is empty.
        if (values != null) cd.setValues(values);

        List<Element> sampleEntries = elCustomDistribution.getChildren("SampleEntry");
        if (sampleEntries != null) {
            // Every SampleEntry must hold a number: unlike table and range values, a bad entry
            // here is not caught, so NumberFormatException ends the whole load. With no entries an
            // empty sample is set.
            List<Double> sample = new ArrayList<>();
            for (int i = 0; i < sampleEntries.size(); i++) {
                sample.add(Double.parseDouble(sampleEntries.get(i).getText()));
            }
            cd.setSample(sample);
        }

        List<OMRangeValue> rangeValues = loadRangeValues(elCustomDistribution);
        if (rangeValues != null) {
            cd.setRanges(rangeValues);
        }

        // The OptionListID text is parsed as a long and looked up in optionListsMap, and the
        // result is handed to setOptionsList; non-numeric text makes Long.parseLong throw.
        SerializationUtils.parseObject(
                elCustomDistribution,
                "OptionListID",
                s -> optionListsMap.get(Long.parseLong(s)),
                cd::setOptionsList
        );
        // Option values are always set, as an empty list when there is no OptionValues element.
        cd.setOptionValues(loadOptionValues(elCustomDistribution, allOptions));
        return cd;
    }
    /**
     * Reads an inspection window's display settings (visibility, arrow, position, size, code and
     * colours) and records which element it is attached to, leaving the actual link to
     * loadEmbeddedObject.
     */
    private OMInspectionWindow loadInspectionWindow(Element elInspectionWindow, Map<Long, OMInspectionWindow> pendingInspectionWindowsMap) {
        OMInspectionWindow iw = (OMInspectionWindow) OM8.newAME(OMInspectionWindow.class);
        parseModelElementBase(iw, elInspectionWindow);
        String showInspectionWindow = elInspectionWindow.getChildText("ShowInspectionWindow");
        if(showInspectionWindow != null){
            iw.setShowOnStartup(Boolean.parseBoolean(showInspectionWindow));
        }
        String showArrow = elInspectionWindow.getChildText("ShowInspectionWindowArrow");
        if(showArrow != null){
            iw.setShowArrow(Boolean.parseBoolean(showArrow));
        }
        String x = elInspectionWindow.getChildText("InspectionWindowShapeX");
        if(x != null){
            iw.setX(Double.parseDouble(x));
        }
        String y = elInspectionWindow.getChildText("InspectionWindowShapeY");
        if(y != null){
            iw.setY(Double.parseDouble(y));
        }
        String code = elInspectionWindow.getChildText("InspectionWindowCode");
        if(code != null){
            iw.setInspectionWindowCode(code);
        }
        String width = elInspectionWindow.getChildText("InspectionWindowWidth");
        if(width != null){
            iw.setWidth(Double.parseDouble(width));
        }
        String height = elInspectionWindow.getChildText("InspectionWindowHeight");
        if(height != null){
            iw.setHeight(Double.parseDouble(height));
        }
        String fillColor = elInspectionWindow.getChildText("InspectionWindowFillColor");
        if(fillColor != null){
            // Colours are stored as plain ints parsed in base ten, so the text must be a decimal
            // integer or Integer.parseInt throws NumberFormatException.
            iw.setInspectionWindowFillColor(Integer.parseInt(fillColor));
        }
        String textColor = elInspectionWindow.getChildText("InspectionWindowTextColor");
        if(textColor != null){
            iw.setInspectionWindowTextColor(Integer.parseInt(textColor));
        }

        String connectedElementId = elInspectionWindow.getChildText("InspectionWindowConnectedElement");
        if (connectedElementId != null) {
            // The window is keyed by the id of its connected element, not by its own id; a second
            // window naming the same element replaces the first in the map.
            pendingInspectionWindowsMap.put(Long.parseLong(connectedElementId), iw);
        }

        return iw;
    }
    /**
     * Collects option/value pairs from OptionValues/OptionValue children, resolving each OptionID
     * through allOptions.
     */
    private List<OMCustomDistributionOptionValue>  loadOptionValues(Element elCustomDistribution, Map<Long, OMOption> allOptions) {
        List<OMCustomDistributionOptionValue> optionValues = new ArrayList<>();
        Element optionValuesElement = elCustomDistribution.getChild("OptionValues");
        if (optionValuesElement != null) {
            for (Element eOptionValue : optionValuesElement.getChildren("OptionValue")){
                // The pair is added from inside the nested callbacks, so an entry is added only
                // when both the option lookup and the Value parse pass a result on; entries keep
                // document order.
                SerializationUtils.parseObject(
                        eOptionValue,
                        "OptionID",
                        s -> allOptions.get(Long.parseLong(s)),
                        option -> SerializationUtils.parseDouble(
                                eOptionValue,
                                "Value",
                                d -> optionValues.add(new CustomDistributionOptionValue(option, d))
                        )
                );
            }
        }
        return optionValues;
    }
    /**
     * Pairs Argument and Value children by index into table-function points.
     */
    private List<OMTableFunctionValue>  loadTableFunctionValues(Element elCustomDistribution) {
        List<OMTableFunctionValue> values = null;
        List<Element> arguments = elCustomDistribution.getChildren("Argument");
        List<Element> valueElements = elCustomDistribution.getChildren("Value");
        if (arguments != null && valueElements != null) {
            int size = arguments.size();
            // Lists of unequal length are logged and cut to the shorter one; for example 5
            // Argument and 3 Value children give 3 points, and the last 2 arguments are dropped.
            if (size != valueElements.size()) {
                Logger.error("Error loading Table Function Values\"" + "\": sizes of argument and value lists differ (" + size + " and " + valueElements.size() + ")");
                size = Math.min(size, valueElements.size());
            }
            values = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // A pair whose text is not a number is skipped with a stack trace, so the result
                // may hold fewer points than size.
                try {
                    values.add(new TableFunctionValue(Double.parseDouble(arguments.get(i).getText()), Double.parseDouble(valueElements.get(i).getText())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return values;
    }
    /**
     * Builds range values from Start, End and RangeValue children matched by index, truncating to
     * the shortest of the three lists.
     */
    private List<OMRangeValue>  loadRangeValues(Element elCustomDistribution) {
        List<OMRangeValue> values = null;
        List<Element> starts = elCustomDistribution.getChildren("Start");
        List<Element> ends = elCustomDistribution.getChildren("End");
        List<Element> valueElements = elCustomDistribution.getChildren("RangeValue");
        if (starts != null && ends!= null && valueElements != null) {
            int size = starts.size();
            // The two checks run one after another, so the second compares the already reduced
            // size: 4 starts, 3 ends and 5 values give size 3 after the first check, and it stays
            // 3 after the second.
            if (size != ends.size()) {
                Logger.error("Error loading Range values\"" + "\": sizes of start and end lists differ (" + size + " and " + ends.size() + ")");
                size = Math.min(size, ends.size());
            }
            if (size != valueElements.size()) {
                Logger.error("Error loading Range Values\"" + "\": sizes of argument and value lists differ (" + size + " and " + valueElements.size() + ")");
                size = Math.min(size, valueElements.size());
            }
            values = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                try {
                    values.add(new RangeValue(Double.parseDouble(starts.get(i).getText()), Double.parseDouble(ends.get(i).getText()), Double.parseDouble(valueElements.get(i).getText())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return values;
    }
    /**
     * Reads a schedule: its type and unit settings, day mask, repetition and snapping, intervals
     * (kept as is or turned into week slices) and exceptions.
     */
    public OMAbstractModelElement loadSchedule(Element elSchedule) {
        OMSchedule schedule = new Schedule();
        // Base data is read from the outer element before the switch below, so the identity comes
        // from the outer element and every other field from the nested ScheduleV2 element when one
        // exists.
        parseModelElementBase(schedule, elSchedule);
        Element eScheduleV2 = elSchedule.getChild("ScheduleV2");
        if (eScheduleV2 != null) {
            elSchedule = eScheduleV2;
        }
        String defines = elSchedule.getChildText("Defines");
        if (defines != null) {
            // Unlike in loadCustomDistribution, enum names here are not guarded, so an unknown
            // name throws IllegalArgumentException and aborts the schedule load.
            schedule.setDefines(DefinesEnum.valueOf(defines));
        }
        String valueType = elSchedule.getChildText("ValueType");
        if (valueType != null) {
            schedule.setValueType(ValueTypeEnum.valueOf(valueType));
        }
        String unitType = elSchedule.getChildText("UnitType");
        if (unitType != null) {
            schedule.setUnitType(UnitType.valueOf(unitType));
        }
        IUnitEnum unitOfValue = SerializationUtils.processUnit(elSchedule.getChild("UnitOfValue"));
        if (unitOfValue != null) {
            schedule.setUnitOfValue(unitOfValue);
        }
        String defaultValue = elSchedule.getChildText("DefaultValue");
        if (defaultValue != null) {
            schedule.setDefaultValue(defaultValue);
        }
        String representationType = elSchedule.getChildText("RepresentationType");
        if (representationType != null) {
            schedule.setRepresentationType(RepresentationTypeEnum.valueOf(representationType));
        }
        String timeUnitsInterval = elSchedule.getChildText("TimeUnitsInterval");
        if (timeUnitsInterval != null) {
            schedule.setTimeUnitsInterval(TimeUnitsIntervalEnum.valueOf(timeUnitsInterval));
        }
        Element applyToDays = elSchedule.getChild("ApplyToDays");
        if (applyToDays != null) {
            // The mask length comes from the schedule's existing day array, so extra Day children
            // are ignored and missing ones stay false.
            boolean[] applyToDaysBoolean = new boolean[schedule.getApplyToDays().length];
            boolean allTrue = true;
            int i = 0;
            List<Element> children = applyToDays.getChildren("Day");
            while (i < children.size() && i < applyToDaysBoolean.length) {
                boolean newValue = Boolean.parseBoolean(children.get(i).getText());
                applyToDaysBoolean[i] = newValue;
                // allTrue stays true only if every Day that was read is true; with no Day children
                // at all it remains true, so the all-days flag is set while the mask is all false.
                allTrue &= newValue;
                i++;
            }
            // The mask is read in document order and passed through
            // ScheduleUtils.getDaysStartsFromEnvironmentFirstDay before it is stored on the
            // schedule.
            schedule.setApplyToDays(ScheduleUtils.getDaysStartsFromEnvironmentFirstDay(applyToDaysBoolean));
            schedule.setApplyToAllDays(allTrue);
        }
        String repeatTime = elSchedule.getChildText("RepeatTime");
        if (repeatTime != null) {
            schedule.setRepeatTime(Long.parseLong(repeatTime));
        }
        String snapToMode = elSchedule.getChildText("SnapToMode");
        if (snapToMode != null) {
            schedule.setSnapTo(SnapToEnum.valueOf(snapToMode));
        }
        String snapToDate = elSchedule.getChildText("SnapToDate");
        if (snapToDate != null) {
            schedule.setSnapToDate(Long.parseLong(snapToDate));
        }
        IUnitValue snapToTime = SerializationUtils.processUnitValue(elSchedule.getChild("SnapToTime"));
        if (snapToTime != null) {
            schedule.setSnapToTime(snapToTime);
        }
        String allDayExceptionMode = elSchedule.getChildText("AllDayExceptionMode");
        if (allDayExceptionMode != null) {
            schedule.setAllDayExceptionMode(Boolean.parseBoolean(allDayExceptionMode));
        }
        String action = elSchedule.getChildText("Action");
        if (action != null) {
            schedule.setAction(action);
        }
        String loadFromDatabase = elSchedule.getChildText("LoadFromDatabase");
        if (loadFromDatabase != null) {
            schedule.setLoadFromDatabase(Boolean.parseBoolean(loadFromDatabase));
        }

        Element eIntervalsQuery = elSchedule.getChild("IntervalsQuery");
        if (eIntervalsQuery != null) {
            DatabaseScheduleIntervalQuery query = new DatabaseScheduleIntervalQuery();
            loadQuery(eIntervalsQuery, query);
            schedule.setIntervalsQuery(query);
        }

        Element intervalsElement = elSchedule.getChild("Intervals");
        if (intervalsElement != null) {
            List<Interval> intervals = new ArrayList<>();
            for (Element interval : intervalsElement.getChildren("Interval")) {
                // Start and End are required: a missing child gives null text and Long.parseLong
                // throws NumberFormatException.
                long start = Long.parseLong(interval.getChildText("Start"));
                long end = Long.parseLong(interval.getChildText("End"));
                String value = interval.getChildText("Value");
                intervals.add(new Interval(start, end, value));
            }
            // Custom schedules keep their intervals as is, others are converted to week slices
            if (schedule.getDefines() == DefinesEnum.CUSTOM_SCHEDULE) {
                schedule.setIntervals(intervals);
            } else {
                // Conversion to week slices receives the schedule itself, so the settings read
                // above (type, days, snapping and repetition) are already in place when it runs.
                schedule.setWeekSlices(ScheduleUtils.intervalsToWeekSlices(schedule, intervals));
            }
        }

        Element exceptions = elSchedule.getChild("Exceptions");
        if (exceptions != null) {
            for (Element excElement : exceptions.getChildren("Exception")) {
                // A missing Annually child gives null, which Boolean.parseBoolean turns into
                // false.
                boolean annually = Boolean.parseBoolean(excElement.getChildText("Annually"));
                long start = Long.parseLong(excElement.getChildText("Start"));
                long end = Long.parseLong(excElement.getChildText("End"));
                String value = excElement.getChildText("Value");
                ((Schedule) schedule).addException(new com.miremex.objectmodel.elements.graphical.schedule.Exception(annually, start, end, value));
            }
        }
        return schedule;
    }
    /**
     * Fills an existing embedded object from XML: class reference, identity, parameters,
     * replication and initialisation, placement codes, presentation, database initialisation and
     * dimensions. When embeddedObjectOfTheModel is true a missing ActiveObjectClass is a hard
     * error.
     */
    private void loadEmbeddedObject(Element element, OMEmbeddedObject embeddedObject, Map<Long, OMEmbeddedObjectPresentation> presentationMap, Map<Long, OMInspectionWindow> inspectionWindowMap, boolean embeddedObjectOfTheModel) {
        final Element eActiveObjectClass = element.getChild("ActiveObjectClass");
        if (embeddedObjectOfTheModel && eActiveObjectClass == null) {
            throw new SerializationException("AOC Reference element must be not null in EmbeddedObject");
        }
        embeddedObject.setAocReference(
                SerializationUtils.processClassReference(eActiveObjectClass)
        );
        // Synthetic objects take only their id from XML, while others get the full base data.
        if (embeddedObject.isSynthetic()) {
            parseElementId(embeddedObject, element);
        } else {
            parseModelElementBase(embeddedObject, element);
        }

        // This lookup must follow id parsing above, since windows were queued under the id of
        // their connected element.
        OMInspectionWindow iw = inspectionWindowMap.get(embeddedObject.getId());
        if (iw != null) {
            iw.setConnectedElement(embeddedObject);
        }
        Element replication;
        loadGenericParameterSubstitutes(element, embeddedObject);
        Element parameters = element.getChild("Parameters");
        if (parameters != null) {
            List<Element> eParameters = parameters.getChildren("Parameter");
            // Each Parameter becomes a name, a code value and an optional property map; properties
            // stay null when there is no Properties element, and a repeated Key keeps only its
            // last Value.
            List<ParamNameValue> paramValues = new ArrayList<>(eParameters.size());
            for(Element eParameter : eParameters) {
                String name = eParameter.getChildText("Name");
                ICodeValue value = loadCodeValue(eParameter.getChild("Value"));
                Map<String, String> properties = null;
                Element elProperties = eParameter.getChild("Properties");
                if (elProperties != null) {
                    properties = new HashMap<>();
                    for (Element eprop : elProperties.getChildren("Property")) {
                        properties.put(
                                eprop.getChildText("Key"),
                                eprop.getChildText("Value")
                        );
                    }
                }
                paramValues.add(new ParamNameValue(name, value, properties));
            }

            embeddedObject.setParamNameValues(paramValues);
        }
        replication = element.getChild("Replication");
        if (replication != null) {
            embeddedObject.setReplicationCode(loadCodeValue(replication));
        }
        // An explicit ReplicationFlag wins; without one, the object counts as replicated exactly
        // when a Replication element exists.
        String replicationFlag = element.getChildText("ReplicationFlag");
        if(replicationFlag != null){
            embeddedObject.setReplicatedFlag(Boolean.parseBoolean(replicationFlag));
        }
        else{
            embeddedObject.setReplicatedFlag(replication != null);
        }
        String initializationType = element.getChildText("InitializationType");
        if (initializationType != null) {
            embeddedObject.setInitializationType(EmbeddedObjectInitializationType.valueOf(initializationType));
        } else if (embeddedObject.isReplicatedFlag()) {
            // No explicit initialization type: derive it from the replication code
            if ("0".equals(
                    embeddedObject.getReplicationCode().getCode()
            )) {
                embeddedObject.setInitializationType(EmbeddedObjectInitializationType.EMPTY);
                embeddedObject.setReplicationCode(new CodeValue("100"));
            } else {
                embeddedObject.setInitializationType(EmbeddedObjectInitializationType.SPECIFIED_NUMBER);
            }
        }
        SerializationUtils.parseBoolean(element, "Logging", embeddedObject::setLogging);
        String collectionType = element.getChildText("CollectionType");
        if(collectionType != null){
            // An unknown collection type name makes valueOf throw IllegalArgumentException.
            EmbeddedObjectCollectionType colletionTypeEnum = EmbeddedObjectCollectionType.valueOf(collectionType);
            if (colletionTypeEnum != null) {
                embeddedObject.setCollectionType(colletionTypeEnum);
            }
        }

        List<Element> statisticsItems = element.getChildren("StatisticsItem");
        if (statisticsItems != null) {
            for (Element eStatisticsItem : statisticsItems) {
                ((EmbeddedObject) embeddedObject).addStatisticsItem(loadStatisticsItem(eStatisticsItem));
            }
        }

        String presentationId = element.getChildText("PresentationId");
        if (presentationId != null) {
            // The presentation is removed from the map, so each one is attached to at most one
            // embedded object; an unknown id is logged and the presentation is set to null.
            OMEmbeddedObjectPresentation presentation = presentationMap.remove(Long.valueOf(presentationId));
            if (presentation == null) {
                Logger.error("EO Presentaion id specified, but EO presentation not found. id=" + presentationId);
            }
            embeddedObject.setPresentation(presentation);
        }

        String environmentCode = element.getChildText("EnvironmentCode");
        // An environment code implies membership in the environment, but an explicit InEnvironment
        // read next overrides it: EnvironmentCode present with InEnvironment "false" ends as
        // false.
        if (environmentCode != null) {
            embeddedObject.setEnvironmentCode(environmentCode);
            embeddedObject.setInEnvironment(true);
        }
        String inEnvironment = element.getChildText("InEnvironment");
        if (inEnvironment != null) {
            embeddedObject.setInEnvironment(Boolean.parseBoolean(inEnvironment));
        }

        parseCodeValue(element, "InitialSpeedCode", embeddedObject::setInitialSpeedCode);

        // Location codes (x, y, z, grid column and row, latitude, longitude, location name) are
        // each set only when loadCodeValue returns a value, so absent ones keep their defaults.
        ICodeValue xCode = loadCodeValue(element.getChild("XCode"));
        if (xCode != null) {
            embeddedObject.setXCode(xCode);
        }
        ICodeValue yCode = loadCodeValue(element.getChild("YCode"));
        if (yCode != null) {
            embeddedObject.setYCode(yCode);
        }
        ICodeValue zCode = loadCodeValue(element.getChild("ZCode"));
        if (zCode != null) {
            embeddedObject.setZCode(zCode);
        }
        String alt;
        if((alt = element.getChildText("InitialLocationType")) != null) {
            embeddedObject.setInitialLocationType(AgentInitialLocationEnum.valueOf(alt));
        }
        ICodeValue columnCode = loadCodeValue(element.getChild("ColumnCode"));
        if (columnCode != null) {
            embeddedObject.setColumnCode(columnCode);
        }
        ICodeValue rowCode = loadCodeValue(element.getChild("RowCode"));
        if (rowCode != null) {
            embeddedObject.setRowCode(rowCode);
        }

        ICodeValue latitudeCode = loadCodeValue(element.getChild("LatitudeCode"));
        if (latitudeCode != null) {
            embeddedObject.setLatitudeCode(latitudeCode);
        }
        ICodeValue longitudeCode = loadCodeValue(element.getChild("LongitudeCode"));
        if (longitudeCode != null) {
            embeddedObject.setLongitudeCode(longitudeCode);
        }
        String nodeCode;
        if ((nodeCode = element.getChildText("NodeCode")) != null) {
            embeddedObject.setNodeCode(nodeCode);
        }
        ICodeValue locationNameCode = loadCodeValue(element.getChild("LocationNameCode"));
        if (locationNameCode != null) {
            embeddedObject.setLocationNameCode(locationNameCode);
        }

        String routeProviderCode;
        if ((routeProviderCode = element.getChildText("RouteProviderCode")) != null) {
            embeddedObject.setRouteProviderCode(routeProviderCode);
        }
        String additionalClassCode;
        if ((additionalClassCode = element.getChildText("AdditionalClassCode")) != null) {
            embeddedObject.setAdditionalCode(additionalClassCode);
        }
        // The table query and database type describe how the object is initialised from a database
        // table.
        Element eTableQuery = element.getChild("InitializationDatabaseTableQuery");
        if (eTableQuery != null) {
            DatabaseTableQuery query = new DatabaseTableQuery();
            loadQuery(eTableQuery, query);
            embeddedObject.setInitializationDatabaseTableQuery(query);
        }
        String initializationDatabaseType = element.getChildText("InitializationDatabaseType");
        if(initializationDatabaseType != null) {
            InitializationDatabaseType type = InitializationDatabaseType.valueOf(initializationDatabaseType);
            if(type != null){
                embeddedObject.setInitializationDatabaseType(type);
            }

        }
        Element quantityColumn = element.getChild("QuantityColumn");
        // The quantity column is set on every call, even when the QuantityColumn child is absent.
        embeddedObject.setQuantityColumn(SerializationUtils.processItemReference(quantityColumn));

        Element eMapping = element.getChild("ParameterToDatabaseColumnMapping");
        if (eMapping != null) {
            List<Element> eItems = eMapping.getChildren("Item");
            List<Pair<IReference, IReference>> parameterToDatabaseColumnMapping = new ArrayList<>(eItems.size());
            // Each Item maps a parameter reference (Key) to a database column reference (Value),
            // keeping document order.
            eItems.forEach(eItem -> {
                Element eKey = eItem.getChild("Key");
                // a key may name a fake parameter; such keys are resolved to the corresponding fake OMParameter
                String sKeyName = eKey.getText().trim();
                IReference key;
                if(FakeParameters.FAKE_NAME_2_PARAMETER.containsKey(sKeyName)) {
                    // yes, we have a fake reference here
                    key = OM8.newReference((OMParameter) FakeParameters.FAKE_NAME_2_PARAMETER.get(sKeyName));
                } else {
                    // no, we have an ordinary reference here
                    key = SerializationUtils.processItemReference(eKey);
                }
                parameterToDatabaseColumnMapping.add(
                    Pair.with(key,
                            SerializationUtils.processItemReference(eItem.getChild("Value"))
                    )
               );
            });
            // An empty mapping is not set, so a bare ParameterToDatabaseColumnMapping element
            // leaves the object's existing mapping unchanged.
            if(!parameterToDatabaseColumnMapping.isEmpty()) {
                embeddedObject.setMappingParameterToDatabaseColumn(parameterToDatabaseColumnMapping);
            }
        }

        // Dimension properties are filled in place on the object's own dimension container, after
        // all other fields.
        loadDimensions(embeddedObject.getDimensionProperties(), element);
    }
}
