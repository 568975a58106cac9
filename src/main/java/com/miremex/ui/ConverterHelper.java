/*
 * Resolves a code value against a unit in one stateless method. Blank input stops early. A value
 * that already carries a unit passes through unchanged, and only a plain code is wrapped with the
 * given unit.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.CodeUnitValue;
import com.miremex.objectmodel.elements.ICodeUnitValue;
import com.miremex.objectmodel.elements.IStringCodeValue;
import com.miremex.objectmodel.elements.Model;
import com.miremex.objectmodel.elements.units.IUnitEnum;

/**
 * Turns the code values of an imported model into the values the current object model holds.
 */
class ConverterHelper {

	/**
	 * The value as a code with a unit: a value that has its unit keeps it, and a plain code of the
	 * model gets the given unit. Without a code, or with no unit to give, it is not resolved (null).
	 */
	IStringCodeValue resolveUnitValue(Model model, IStringCodeValue value, IUnitEnum unit) {
		// A code made only of whitespace counts as missing after trimming, so "  " gives null.
		if (value == null || value.getCode() == null || value.getCode().trim().isEmpty()) {
			return null;
		}
		if (value instanceof ICodeUnitValue) {
			return value;
		}
		return unit != null ? new CodeUnitValue(value.getCode(), unit) : null;
	}
}
