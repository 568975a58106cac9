/*
 * Rewrites old custom distribution settings into the current type and definition type during model
 * conversion. preprocessElement collects each custom distribution together with its old XML
 * element. process then walks those pairs, and convertDistribution reads the old Type,
 * DefinitionType and InterpolationMethod texts, copies any weight column references into the
 * database queries, and picks the new type and definition. Histogram tables and step PDF tables
 * become range lists through toRangeValues, and cases that can't be mapped are reported through
 * the consumer and the logger. reset clears the collected pairs, so all preprocessElement calls
 * must come before process.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.OMRangeValue;
import com.miremex.objectmodel.elements.OMTableFunctionValue;
import com.miremex.objectmodel.elements.RangeValue;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionOptionsQuery;
import com.miremex.objectmodel.elements.database.OMDatabaseCustomDistributionRangesQuery;
import com.miremex.objectmodel.elements.graphical.CustomDistributionDefinitionTypeEnum;
import com.miremex.objectmodel.elements.graphical.CustomDistributionTypeEnum;
import com.miremex.objectmodel.elements.graphical.OMCustomDistribution;
import com.miremex.objectmodel.elements.references.IItemReferencable;
import com.miremex.objectmodel.elements.references.ItemReference;
import com.miremex.objectmodel.elements.references.OMItemReference;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.MessageSeverity;
import com.miremex.ui.ConverterMessages;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.jdom2.Element;

/**
 * Converts custom distributions to the new type and definition type settings.
 *
 * 1. Discrete distributions with observed samples stay discrete.
 * 2. Discrete histograms are converted to continuous type with "Ranges" definition,
 * the end of each range being decreased by 1.
 * 3. Continuous PDF distributions with "Step" interpolation are converted to "Ranges",
 * with "None" interpolation to a discrete frequency table.
 */
public class CustomDistribution883Converter implements IOldModelConverter, IOldXMLModelConverter {

    /**
     * Old type names as stored in the XML Type text; valueOf needs an exact, case-sensitive match
     * with these constants.
     */
    private enum DistributionType {
        DISCRETE, CONTINUOUS, OPTIONS
    }

    private enum InterpolationMethod {
        NONE, LINEAR, STEP
    }

    /**
     * Old definition names read from the DefinitionType text; PDF is only meaningful together with
     * an interpolation method.
     */
    private enum DefinitionType {
        HISTOGRAM,
        PDF,
        SAMPLE
    }

    /**
     * Filled by preprocessElement and consumed by process; a distribution equal to an earlier key
     * replaces its element, and HashMap order means distributions are converted, and entries
     * logged, in no fixed order.
     */
    private final Map<OMCustomDistribution, Element> elementsByDistribution = new HashMap<>();

    private static final String INTERPOLATION_METHOD_TAG = "InterpolationMethod";
    private static final String TYPE_TAG = "Type";
    private static final String DEFINITION_TYPE_TAG = "DefinitionType";
    private static final String RANGES_QUERY_TAG = "RangesQuery";
    private static final String NUMBER_OF_OBSERVATION_COLUMN_TAG = "NumberOfObservationColumnReference";
    private static final String PACKAGE_NAME_TAG = "PackageName";
    private static final String CLASS_NAME_TAG = "ClassName";
    private static final String ITEM_NAME_TAG = "ItemName";
    private static final String OPTION_QUERY_TAG = "OptionQuery";

    @Override
    public void preprocessElement(OMAbstractModelElement element, Element elementXML) {
        // Other element kinds are ignored, since only custom distributions need their old XML
        // kept.
        if (element instanceof OMCustomDistribution) {
            elementsByDistribution.put((OMCustomDistribution) element, elementXML);
        }
    }

    @Override
    public void reset() {
        elementsByDistribution.clear();
    }

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> consumer) {
        for (Map.Entry<OMCustomDistribution, Element> entry : elementsByDistribution.entrySet()) {
            convertDistribution(entry.getKey(), entry.getValue(), consumer, model);
        }
    }

    private void convertDistribution(OMCustomDistribution dist, Element distXML, Consumer<ConversionLogEntry> consumer, OMModel model) {
        // getChildText gives null for an absent child, which leaves the matching enum null and
        // steers the distribution to a report or to no change below.
        String interpolationMethodString = distXML.getChildText(INTERPOLATION_METHOD_TAG);
        String distributionTypeString = distXML.getChildText(TYPE_TAG);
        String definitionString = distXML.getChildText(DEFINITION_TYPE_TAG);

        InterpolationMethod interpolationMethod = null;
        DistributionType type = null;
        DefinitionType definition = null;

        // Unknown or misspelled text makes valueOf throw IllegalArgumentException; it is caught
        // and treated the same as a missing tag.
        if (interpolationMethodString != null) {
            try {
                interpolationMethod = InterpolationMethod.valueOf(interpolationMethodString);
            } catch (Exception e) {
                interpolationMethod = null;
            }
        }
        if (distributionTypeString != null) {
            try {
                type = DistributionType.valueOf(distributionTypeString);
            } catch (Exception e) {
                type = null;
            }
        }
        if (definitionString != null) {
            try {
                definition = DefinitionType.valueOf(definitionString);
            } catch (Exception e) {
                definition = null;
            }
        }

        // Weight columns are copied before the type switch, so they are restored even for
        // distributions whose type can't be converted.
        Element rangesQueryElement = distXML.getChild(RANGES_QUERY_TAG);
        if (rangesQueryElement != null) {
            readRangesQueryWeight(rangesQueryElement, dist.getRangesQuery());
        }

        Element optionsQueryElement = distXML.getChild(OPTION_QUERY_TAG);
        if (optionsQueryElement != null) {
            readOptionsQueryWeight(optionsQueryElement, dist.getOptionQuery());
        }

        if (type == DistributionType.DISCRETE) {
            dist.setType(CustomDistributionTypeEnum.DISCRETE);
            // Integer values stay set even when the histogram branch below switches the type to
            // continuous.
            dist.setIntegerValues(true);

            if (definition == DefinitionType.SAMPLE) {
                dist.setDefinitionType(CustomDistributionDefinitionTypeEnum.OBSERVED_SAMPLES);
            } else if (definition == DefinitionType.HISTOGRAM) {

                dist.setType(CustomDistributionTypeEnum.CONTINUOUS);
                dist.setDefinitionType(CustomDistributionDefinitionTypeEnum.RANGES);
                dist.setRanges(toRangeValues(dist.getValues(), true));
            } else {
                // A PDF definition or a missing or unknown definition on a discrete distribution
                // ends here.
                reportConversionError(dist, consumer, model);
            }
        } else if (type == DistributionType.OPTIONS) {
            // For options, neither the definition nor the interpolation text is consulted.
            dist.setDefinitionType(CustomDistributionDefinitionTypeEnum.OPTIONS);
            dist.setType(CustomDistributionTypeEnum.DISCRETE);
        } else if (type == DistributionType.CONTINUOUS) {
            // A continuous distribution whose definition is missing or unknown matches none of
            // these branches and is left unchanged with no report.
            if (definition == DefinitionType.SAMPLE) {
                dist.setType(CustomDistributionTypeEnum.CONTINUOUS);
                dist.setDefinitionType(CustomDistributionDefinitionTypeEnum.OBSERVED_SAMPLES);
            } else if (definition == DefinitionType.HISTOGRAM) {

                dist.setType(CustomDistributionTypeEnum.CONTINUOUS);
                dist.setDefinitionType(CustomDistributionDefinitionTypeEnum.RANGES);
                dist.setRanges(toRangeValues(dist.getValues(), false));
            } else if (definition == DefinitionType.PDF) {
                // None gives a discrete frequency table, step gives ranges, linear gives a
                // continuous frequency table, and a missing interpolation is reported.
                if (interpolationMethod == InterpolationMethod.NONE) {
                    dist.setType(CustomDistributionTypeEnum.DISCRETE);
                    dist.setDefinitionType(CustomDistributionDefinitionTypeEnum.FREQUENCY_TABLE);

                } else if (interpolationMethod == InterpolationMethod.STEP) {

                    dist.setType(CustomDistributionTypeEnum.CONTINUOUS);
                    dist.setDefinitionType(CustomDistributionDefinitionTypeEnum.RANGES);
                    dist.setRanges(toRangeValues(dist.getValues(), false));

                    // Turns densities into probabilities by multiplying each range's value by its
                    // width; a point at 0 with density 0.2 followed by a point at 5 gives range
                    // 0..5 with value 0.2 * 5 = 1.0.
                    dist.getRanges().forEach(range -> range.setValue(range.getValue() * (range.getEnd() - range.getStart())));

                    // Step PDFs loaded from a database also get a warning entry with
                    // ConverterMessages.shapeFileNameMessage.
                    if (dist.isLoadFromDatabase()) {
                        consumer.accept(new ConversionLogEntry(model, MessageSeverity.WARNING, dist,
                                ConverterMessages.shapeFileNameMessage));
                    }

                } else if (interpolationMethod == InterpolationMethod.LINEAR) {

                    dist.setType(CustomDistributionTypeEnum.CONTINUOUS);
                    dist.setDefinitionType(CustomDistributionDefinitionTypeEnum.FREQUENCY_TABLE);
                } else {
                    reportConversionError(dist, consumer, model);
                }
            }
        } else {
            reportConversionError(dist, consumer, model);
        }
    }

    /**
     * Logs a warning entry using ConverterMessages.snapshotFileMessage formatted with the
     * distribution's name, writes the same text to the error log, and leaves the distribution's
     * settings unchanged.
     */
    private void reportConversionError(OMCustomDistribution dist, Consumer<ConversionLogEntry> consumer, OMModel model) {
        String message = String.format(ConverterMessages.snapshotFileMessage, dist.getName());
        consumer.accept(new ConversionLogEntry(model, MessageSeverity.WARNING, dist,
                message));
        Logger.error(message);
    }

    /**
     * Reads the NumberOfObservationColumnReference child; a missing or incomplete reference leaves
     * the query's current weight column untouched.
     */
    private static void readRangesQueryWeight(Element rangesQueryElement, OMDatabaseCustomDistributionRangesQuery rangesQuery) {
        OMItemReference weight = readItemReference(rangesQueryElement.getChild(NUMBER_OF_OBSERVATION_COLUMN_TAG));
        if (weight != null) {
            rangesQuery.setWeightColumn(weight);
        }
    }

    private static void readOptionsQueryWeight(Element rangesQueryElement, OMDatabaseCustomDistributionOptionsQuery optionsQuery) {
        OMItemReference weight = readItemReference(rangesQueryElement.getChild(NUMBER_OF_OBSERVATION_COLUMN_TAG));
        if (weight != null) {
            optionsQuery.setWeightColumn(weight);
        }
    }

    /**
     * Builds a reference only when the PackageName, ClassName and ItemName children are all
     * present; the unchecked cast lets each caller take it as the reference type it needs.
     */
    private static <I extends IItemReferencable> OMItemReference<I> readItemReference(Element element) {
        if (element == null) return null;
        String packageName = element.getChildText(PACKAGE_NAME_TAG);
        String className = element.getChildText(CLASS_NAME_TAG);
        String itemName = element.getChildText(ITEM_NAME_TAG);

        return packageName != null && className != null && itemName != null ? (OMItemReference<I>) new ItemReference(packageName, className, itemName) : null;
    }

    /**
     * Pairs each table point with the next: point i gives the start and value, and point i+1 gives
     * the end, so n points give n-1 ranges and fewer than two give an empty list. With intRanges
     * each end drops by 1, so points at 0, 5 and 10 become ranges 0..4 and 5..9.
     */
    private static List<OMRangeValue> toRangeValues(List<OMTableFunctionValue> values, boolean intRanges) {
        List<OMRangeValue> result = new ArrayList<>();
        for (int i = 0; i < values.size() - 1; ++i) {
            OMRangeValue rangeValue = new RangeValue();
            OMTableFunctionValue item = values.get(i);
            rangeValue.setStart(item.getArgument());
            rangeValue.setEnd(values.get(i + 1).getArgument());
            rangeValue.setValue(item.getValue());
            if (intRanges) {
                rangeValue.setEnd(rangeValue.getEnd() - 1);
            }
            result.add(rangeValue);
        }
        return result;
    }

    @Override
    public String getUuidStr() {
        return "efd24e87-d7f7-425f-9cb0-3ee17c7b2116";
    }

}
