/*
 * Finds the first class, interface or enum keyword in Java source after blanking out comments and
 * string and char literals. It then maps that keyword to a JavaTypeEnum constant.
 */
package com.miremex.objectmodel.elements.util;

import com.miremex.objectmodel.elements.JavaTypeEnum;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells the kind of the first type a Java source text declares.
 */
public final class JavaClassTypeScanner {

    /**
     * DOTALL lets block comments span lines, and the literal branches step over escaped quotes, so
     * a quote inside a string does not end it early.
     */
    private static final Pattern COMMENTS_AND_LITERALS = Pattern.compile(
            "//[^\\n]*|/\\*.*?\\*/|\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\])*'", Pattern.DOTALL);
    private static final Pattern DECLARATION = Pattern.compile("\\b(class|interface|enum)\\s+[A-Za-z_$]");

    private JavaClassTypeScanner() {
    }

    /**
     * The kind of the first class, interface or enum declared in text (comments and literals
     * skipped), or null when text declares none.
     */
    public static JavaTypeEnum getType(String text) {
        // Each match becomes one space rather than nothing, so the tokens on either side of a
        // comment stay apart.
        String code = COMMENTS_AND_LITERALS.matcher(text).replaceAll(" ");
        Matcher m = DECLARATION.matcher(code);
        if (!m.find()) {
            return null;
        }
        // For example, "interface" is upper-cased in the root locale to INTERFACE.
        return JavaTypeEnum.valueOf(m.group(1).toUpperCase(Locale.ROOT));
    }
}
