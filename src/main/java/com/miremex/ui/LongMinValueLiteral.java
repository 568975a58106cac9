/*
 * Numeric literal that recognizes the long minimum magnitude written with a long suffix, and
 * passes itself to visitors.
 */
package com.miremex.ui;

public class LongMinValueLiteral extends NumericLiteral {
    public LongMinValueLiteral(int line, int column, String text) {
        super(line, column, text);
    }

    /**
     * Needs exactly 20 characters: the 19 digits, then L or l.
     */
    public final boolean isLongMinValue() {
        if (text == null || text.length() != 20 || !text.startsWith("9223372036854775808"))
            return false;
        if (text.charAt(19) == 'L' || text.charAt(19) == 'l')
            return true;
        return false;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
