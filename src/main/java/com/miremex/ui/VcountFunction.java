/*
 * Counts the space-separated tokens that come before each "-1" marker and returns the counts to
 * XPath as one space-separated string.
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

/**
 * XPath extension function com.miremex:vcount. It takes one string and returns one string.
 */
class VcountFunction implements ExtensionFunction {
    private static final Pattern SPACE_PATTERN = Pattern.compile(" ");

    @Override
    public XdmValue call(XdmValue[] arguments) {
        String baseString = ((XdmAtomicValue) arguments[0]).getStringValue();
        String newString = new String();

        // Empty input returns an empty string without splitting.
        if (baseString.length() != 0) {
            String tmp = baseString.trim();
            // Splitting on a single space turns doubled spaces into empty tokens, and these are
            // counted like any other token.
            String[] intermediateString = SPACE_PATTERN.split(tmp);
            newString = splitWords(intermediateString);
        }

        return new XdmAtomicValue(newString);
    }
    
    /**
     * Each "-1" appends the count of tokens since the previous marker and resets the count. Tokens
     * after the last marker are not reported. Example: [a, b, -1, c, -1, d] gives "2 1 ", with a
     * trailing space.
     */
    public static String splitWords(String[] s) {
        StringBuilder sb = new StringBuilder();

        int count = 0;
        for (int i = 0; i < s.length; i++) {
            if (!s[i].contentEquals("-1")) {
                count++;
            } else {
                sb.append(count).append(" ");
                count = 0;
            }
        }
        return sb.toString();
    }

    @Override
    public SequenceType[] getArgumentTypes() {
        return new SequenceType[] {SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE)};
    }

    @Override
    public QName getName() {
        // The function is named vcount in the namespace com.miremex.
        return new QName("com.miremex", "vcount");
    }

    @Override
    public SequenceType getResultType() {
        return SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE);
    }
}
