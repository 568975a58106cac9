/*
 * Saxon extension function that takes one string and returns one string. call collapses separator
 * runs with a single regular expression.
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
 * XPath extension function com.miremex:prepare, called by the prepare pass. It writes an X3D list
 * of numbers (which may separate its values by commas and any white space) with single spaces, as
 * the functions of the COLLADA pass split their lists on single spaces. Example: "0 1,2\n -1" gives
 * "0 1 2 -1".
 */
class PrepareExtensionFunction implements ExtensionFunction {
    /**
     * Commas and whitespace form one character class, so a run such as ", \n" collapses to one
     * space.
     */
    private static final Pattern SEPARATORS = Pattern.compile("[\\s,]+");

    @Override
    public XdmValue call(XdmValue[] arguments) {
        String list = ((XdmAtomicValue) arguments[0]).getStringValue();
        // trim removes the single space that a leading or trailing separator run leaves, so " 1,
        // 2," gives "1 2".
        return new XdmAtomicValue(SEPARATORS.matcher(list).replaceAll(" ").trim());
    }

    @Override
    public SequenceType[] getArgumentTypes() {
        // Exactly one string goes in and one comes out, and Saxon checks calls against these
        // declared types.
        return new SequenceType[] {SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE)};
    }

    @Override
    public QName getName() {
        return new QName("com.miremex", "prepare");
    }

    @Override
    public SequenceType getResultType() {
        return SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE);
    }
}
