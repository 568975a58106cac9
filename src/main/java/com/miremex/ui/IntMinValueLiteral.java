package com.miremex.ui;

/**
 * Integer literal representing minimum Integer value {@code -2147483648}.
 */
public final class IntMinValueLiteral extends MinIntegerLiteral {
    /**
     * Public constructor.
     */
    public IntMinValueLiteral(int line, int column) {
        // The text is fixed, minus sign included; begin and end only place the literal in the
        // source.
        super(line, column, "-2147483648");
    }

}
