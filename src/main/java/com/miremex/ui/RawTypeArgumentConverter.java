/*
 * Builds one conversion that appends a wildcard type-argument list to raw uses of the given class
 * names and passes it to AbstractCodeFieldConverter.
 */
package com.miremex.ui;

import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.javatuples.Pair;

public abstract class RawTypeArgumentConverter extends AbstractCodeFieldConverter {
    protected RawTypeArgumentConverter(int typeArgumentsCount, String ... rawTypeClasses) {
        super(buildConversions(typeArgumentsCount, rawTypeClasses));
    }

    private static List<Pair<Pattern, String>> buildConversions(int typeArgumentsCount, String ... rawTypeClasses) {
        // Names go in as regex text. The lookahead skips a name already followed by <, ( or .,
        // even after spaces. With count 2 and Map, "Map m" becomes "Map<?, ?> m", while "HashMap"
        // fails the word boundary. A count of 0 yields "<>".
        String pattern = "\\b(?:" + String.join("|", rawTypeClasses) + ")\\b(?!\\s*+[<(.])";
        String replacement = IntStream.range(0, typeArgumentsCount)
                .mapToObj(i -> "?")
                .collect(Collectors.joining(", ", "<", ">"));
        return List.of(new Pair<>(Pattern.compile(pattern), "$0" + replacement));
    }
}
