/*
 * Base for code checks: subclasses define isValidCode, and isValidValue applies it to a value's
 * code after rejecting a null value.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.ICodeValue;

/**
 * Checks codes and code values for validity.
 */
abstract class CodeMatcher {

    protected boolean ALP = true;

    abstract boolean isValidCode(String code);

    boolean isValidValue(ICodeValue dispValue) {
        return dispValue != null && isValidCode(dispValue.getCode());
    }

    boolean isNonEmpty(String code) {
        return code != null && code.length() > 0;
    }

}
