/*
 * Saxon extension function, registered as faceToIndex in the com.miremex namespace, that takes one
 * string and returns one string. It drops " -1" entries, splits the rest on single spaces, and
 * repeats each position index as many times as its count.
 */
package com.miremex.ui;

import java.util.regex.Pattern;

import net.sf.saxon.s9api.ExtensionFunction;
import net.sf.saxon.s9api.ItemType;
import net.sf.saxon.s9api.OccurrenceIndicator;
import net.sf.saxon.s9api.QName;
import net.sf.saxon.s9api.SequenceType;
import net.sf.saxon.s9api.XdmAtomicValue;
import net.sf.saxon.s9api.XdmValue;

public class FaceToIndexFunction implements ExtensionFunction {
    private static final Pattern SPACE_PATTERN = Pattern.compile(" ");
    static final String SPACE = " ";

    /**
     * Expands a space-separated list of counts (with " -1" entries removed) into a list
     * where each position index is repeated as many times as its count.
     */
    public XdmValue call(XdmValue[] xdmValues) {
        StringBuilder result = new StringBuilder();
        int idx = 0;

        String value = ((XdmAtomicValue)xdmValues[0]).getStringValue();
        // For example, "3 -1 2 -1" becomes "3 2" and then yields "0 0 0 1 1 " with a trailing
        // space. Empty input or doubled spaces produce an empty token that parseInt rejects.
        String[] items = SPACE_PATTERN.split(value.replace(" -1", ""));
        for (int i = 0; i < items.length; i++) {
            int count = Integer.parseInt(items[i]);
            // A count of zero or less emits nothing, but idx still advances, so later positions
            // keep their numbers.
            for (int j = 0; j < count; j++) {
                result.append(idx).append(SPACE);
            }
            idx++;
        }
        return new XdmAtomicValue(result.toString());
    }

    public QName getName() {
        return new QName("com.miremex", "faceToIndex");
    }

    public SequenceType getResultType() {
        return SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE);
    }

    public SequenceType[] getArgumentTypes() {
        return new SequenceType[]{
            SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE)};
    }
}
