/*
 * Iterates the integers described by a string of numbers and ranges. For example, "1-3, 7" yields
 * 1, 2, 3 and 7. Each regex find reads the next number or range and skips any other characters,
 * then nextInteger counts through the current range before moving on.
 */
package com.miremex.ui;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Iterator parsing number ranges from a string.
 * Assumes input string is correct.
 */
class IntRangeIterator implements Iterator {
    /**
     * Only digits are matched, so a leading minus sign is never read as a negative number.
     */
    private static final Pattern RANGE_PATTERN = Pattern.compile("(\\d+)(?:\\s*\\-\\s*(\\d+))?");

    private final Matcher matcher;
    private int start, end;

    public IntRangeIterator(String string) {
        matcher = RANGE_PATTERN.matcher(string);
        advance();
    }

    private void advance() {
        if (!matcher.find()) {
            // The value -1 marks exhaustion. Parsed values come from digit runs and are never
            // negative, so the marker cannot clash with real data.
            start = end = -1;
        } else {
            start = Integer.parseInt(matcher.group(1));
            String group2 = matcher.group(2);
            end = (group2 != null) ? Integer.parseInt(group2) : start;
        }
    }

    public boolean hasNext() {
        return start >= 0;
    }

    public Integer nextInteger() {
        if (start < 0) {  // detect invalid use
            throw new NoSuchElementException();
        }
        Integer result = start;
        // A reversed range such as "5-2" yields only 5 before advancing to the next match.
        if (start < end) {
            start++;
        } else {
            advance();
        }
        return result;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    // for iterator compatibility
    public Object next() {
        return nextInteger();
    }
}
