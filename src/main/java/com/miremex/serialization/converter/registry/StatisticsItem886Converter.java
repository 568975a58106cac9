/*
 * Rewrites the standalone word item to agent in the expression and condition text of every
 * statistics item. It streams across every embedded object of every class in the model and edits
 * each item in place.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMStatisticsItem;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.ui.ConversionLogEntry;

import java.util.function.Consumer;
import java.util.regex.Pattern;

/**
 * Replaces all occurrences of the word item with agent in the expression
 * and condition of each statistics item in each embedded object.
 */
public class StatisticsItem886Converter implements IOldModelConverter {
    /**
     * Word boundaries limit matches to the whole word: item.weight becomes agent.weight, but
     * itemCount and items stay as they are.
     */
    private static final Pattern ITEM_WORD_PATTERN = Pattern.compile("\\bitem\\b");

    @Override
    public void process(OMModel model, Consumer<ConversionLogEntry> conversionIssueReceiver) {
        model.getActiveObjectClasses().stream()
             .flatMap(omaoc -> omaoc.getEmbeddedObjects().stream())
             .flatMap(oeo -> oeo.getStatistics().stream())
             .forEach(this::convertStatisticsItem);
    }

    private void convertStatisticsItem(OMStatisticsItem item) {
        item.setExpression(replaceItemReferences(item.getExpression()));
        item.setCondition(replaceItemReferences(item.getCondition()));
    }

    private String replaceItemReferences(String s) {
        // Null text is returned as null, so an unset expression or condition stays unset.
        if (s == null) return s;
        return ITEM_WORD_PATTERN.matcher(s).replaceAll("agent");
    }

    @Override
    public String getUuidStr() {
        return "64dceb5b-de05-47c7-8e40-e9b293e80d75";
    }
}
