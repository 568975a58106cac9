/*
 * Text helpers used when the object model is read and written. They normalize line breaks, test
 * whether a text is empty or holds code, wrap text in CDATA for XML output, build package, model
 * and Java names from model names and file paths, and give tab indents.
 */
package com.miremex.objectmodel.elements.util;

import com.miremex.util.Pair;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.lang.model.SourceVersion;

/**
 * String helpers of the object model.
 */
public final class StringUtilities {

  /**
   * The line separator of model texts.
   */
  public static final char NL = '\n';

  /**
   * A Java name alone, e.g. {@code db}, with no dots, calls or operators.
   */
  public static final Pattern SIMPLE_NAME_PATTERN = Pattern.compile("[\\p{javaJavaIdentifierStart}][\\p{javaJavaIdentifierPart}]*");

  private StringUtilities() {
  }

  /**
   * A text of blanks only is not empty here.
   */
  public static boolean isEmpty(String text) {
    return text == null || text.isEmpty();
  }

  /**
   * The text holds code: something other than white space and comments.
   */
  public static boolean containsCode(String text) {
    return text != null && !text.replaceAll("(?s)/\\*.*?\\*/|//[^\n]*", "").isBlank();
  }

  /**
   * Turns every CR LF and lone CR into LF.
   */
  public static String fixLineSeparators(String text) {
    // CR LF is replaced first so that it becomes one LF and not two.
    return text.replace("\r\n", "\n").replace('\r', '\n');
  }

  /**
   * Wraps the text (a null as empty text) in a CDATA section for the XML generators. A "]]>" in
   * the text would end the section early, so it is split over two sections.
   */
  public static String toCDATA(Object value) {
    String text = value == null ? "" : value.toString();
    // Example: "a]]>b" becomes "<![CDATA[a]]]]><![CDATA[>b]]>", which an XML reader reads back as
    // "a]]>b".
    return "<![CDATA[" + text.replace("]]>", "]]]]><![CDATA[>") + "]]>";
  }

  /**
   * A Java package name made of the letters and digits of name, in lower case; "model" when name
   * has none, and prefixed with an underscore when it would start with a digit.
   */
  public static String createPackageName(String name) {
    // Locale.ROOT keeps the lower-casing independent of the default locale. Letters outside a–z
    // are dropped: "My Model 2" gives "mymodel2", and "3D Shop" gives "_3dshop".
    String packageName = name == null ? "" : name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    if (packageName.isEmpty()) {
      return "model";
    }
    return Character.isDigit(packageName.charAt(0)) ? "_" + packageName : packageName;
  }

  /**
   * A model name made from the path of its file: the file's name without its extension.
   */
  public static String createModelName(String path) {
    String name = new File(path).getName();
    int dot = name.lastIndexOf('.');
    // dot > 0 keeps a name that starts with a dot whole. "a.b.alp" gives "a.b".
    return dot > 0 ? name.substring(0, dot) : name;
  }

  /**
   * The indent of an XML line of the given depth: one tab per level.
   */
  public static String getTabIndent(int depth) {
    // A zero or negative depth gives an empty string.
    return "\t".repeat(Math.max(0, depth));
  }

  /**
   * A model name as a Java name: surrounding quotes are dropped and each run of blanks and
   * underscores becomes one underscore ("Birth  rate" gives "Birth_rate"). When enforced, every
   * other character a Java name cannot hold becomes an underscore, a name that cannot start a
   * Java name gets an underscore in front and a Java keyword one at its end. The flag tells
   * whether enforcing changed the name, and is false when changes are not to be reported.
   */
  public static Pair<String, Boolean> getJavaIdentifier(String name, boolean enforced, boolean logChanges) {
    String text = name.trim();
    // The length check keeps a lone quote from being stripped to nothing.
    if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
      text = text.substring(1, text.length() - 1);
    }
    // Runs mixing blanks and underscores also collapse, so "a _ b" gives "a_b".
    text = text.replaceAll("[\\s_]+", "_");
    if (!enforced) {
      return new Pair<>(text, false);
    }
    StringBuilder identifier = new StringBuilder(text.length() + 1);
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      identifier.append(Character.isJavaIdentifierPart(c) ? c : '_');
    }
    // An empty name becomes "_", and "2x" becomes "_2x".
    if (identifier.length() == 0 || !Character.isJavaIdentifierStart(identifier.charAt(0))) {
      identifier.insert(0, '_');
    }
    // SourceVersion.isKeyword also counts true, false and null, so "class" gives "class_" and
    // "null" gives "null_".
    if (SourceVersion.isKeyword(identifier)) {
      identifier.append('_');
    }
    String result = identifier.toString();
    // The flag compares against the text after trimming, quote removal and underscore joining, so
    // those steps never count as changes.
    return new Pair<>(result, logChanges && !result.equals(text));
  }

  public static boolean endsWithIgnoreCase(String text, String suffix) {
    // When the suffix is longer than the text, the offset is negative and regionMatches gives
    // false.
    return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
  }
}
