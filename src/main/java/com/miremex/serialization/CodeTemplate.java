/*
 * Base of the XML template generators. It holds the ALP flag that selects model-file parts, the
 * accepts checks that decide whether a code text or value is written, and dropUnset, which strips
 * tags and attributes whose value was written as "null".
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.util.ModelUtilities;

import java.util.regex.Pattern;

/**
 * Base of the template generators that write model and library files as XML text. A subclass
 * sets ALP in its constructor: true where it writes a model file, false where it writes a library
 * descriptor.
 */
public abstract class CodeTemplate
{
  /**
   * Whether the text written is a model file; parts that only a model file has are written only
   * while it is set.
   */
  protected boolean ALP;

  /**
   * Whether a code text is written at all. A subclass may narrow it; the base takes every text
   * that isAccepted takes.
   */
  boolean accepts(String text)
  {
    // A subclass that narrows isAccepted narrows this too.
    return isAccepted(text);
  }

  /**
   * A code value is written when it holds code.
   */
  boolean accepts(ICodeValue value)
  {
    // Code values are tested through ModelUtilities.isEmpty, not through isAccepted.
    return !ModelUtilities.isEmpty(value);
  }

  /**
   * The check under accepts: a text counts when it is not null and not empty.
   */
  protected boolean isAccepted(String text)
  {
    // A text of blanks only is accepted.
    return text != null && text.length() > 0;
  }

  /**
   * Used where a text must be written whatever a subclass makes of accepts (expressions of system
   * dynamics interfaces, Extends and Implements texts): not null and not empty.
   */
  boolean isNonEmptyText(String text)
  {
    // A subclass that overrides isAccepted changes this check as well.
    return isAccepted(text);
  }

  /**
   * A whole element whose text is null, with the line break and indent before it.
   */
  private static final Pattern UNSET_ELEMENT = Pattern.compile("(\\R[ \\t]*)?<(\\w+)>null</\\2>");

  /**
   * An attribute whose value is null, with the space before it.
   */
  private static final Pattern UNSET_ATTRIBUTE = Pattern.compile(" \\w+=\"null\"");

  /**
   * A setting the model holds no value for is appended as the text "null", which the reader
   * would take for the name of a constant. Such a tag or attribute is dropped, so that the
   * setting reads back as unset.
   */
  static String dropUnset(CharSequence text)
  {
    // Elements are removed before attributes. "\n\t<Color>null</Color>" is removed with its line
    // break and indent, and ` w="null"` with its leading space; the back-reference makes the
    // closing tag match the opening one.
    return UNSET_ATTRIBUTE.matcher(UNSET_ELEMENT.matcher(text).replaceAll("")).replaceAll("");
  }
}
