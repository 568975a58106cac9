/*
 * Generates Java source text for a message class in two passes. It first collects each parameter
 * as a name, type and default, then appends fields, constructors and optional code blocks to one
 * buffer. Types, defaults, the base class and code go through AlpV5ElementLoader helpers before
 * they are written.
 */
package com.miremex.ui;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * Writes the Java text of a message class of a version 5 model: a serializable class with a public
 * field for each of its parameters, a constructor without arguments and one that sets every field,
 * its toString code and its additional class code.
 */
class MessageClassWriter {

	/**
	 * The text of the class className from its element: BaseClass, Parameters (each Item with a
	 * Name, a Type and an optional DefaultValue), ToStringCode and AdditionalClassCode.
	 */
	String generate(String className, Element element) {
		// Each entry holds the name, Java type and default in slots 0, 1 and 2.
		List<String[]> fields = new ArrayList<String[]>();
		Element parameters = element.getChild("Parameters");
		if (parameters != null) {
			for (Element item : (List<Element>) parameters.getChildren("Item")) {
				String name = item.getAttributeValue("Name");
				// An Item without a Name is dropped. A Type that toJavaType turns into null
				// becomes double.
				if (name != null) {
					String type = AlpV5ElementLoader.toJavaType(item.getAttributeValue("Type"));
					fields.add(new String[] { name.trim(), type != null ? type : "double",
							AlpV5ElementLoader.applyReplacements(item.getAttributeValue("DefaultValue")) });
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		String baseClass = element.getAttributeValue("BaseClass");
		sb.append("public class ").append(className);
		if (baseClass != null && baseClass.trim().length() > 0) {
			sb.append(" extends ").append(AlpV5ElementLoader.applyReplacements(baseClass.trim()));
		}
		sb.append(" implements java.io.Serializable {\n");
		for (String[] field : fields) {
			sb.append("\tpublic ").append(field[1]).append(' ').append(field[0]);
			// A null default leaves the field without an initializer, for example "public int
			// count;".
			if (field[2] != null) {
				sb.append(" = ").append(field[2]);
			}
			sb.append(";\n");
		}
		sb.append("\n\tpublic ").append(className).append("() {\n\t}\n");
		// The all-fields constructor is written only when there is at least one field, so it never
		// duplicates the no-argument one.
		if (!fields.isEmpty()) {
			sb.append("\n\tpublic ").append(className).append('(');
			for (int i = 0; i < fields.size(); i++) {
				sb.append(i > 0 ? ", " : "").append(fields.get(i)[1]).append(' ').append(fields.get(i)[0]);
			}
			sb.append(") {\n");
			for (String[] field : fields) {
				sb.append("\t\tthis.").append(field[0]).append(" = ").append(field[0]).append(";\n");
			}
			sb.append("\t}\n");
		}
		// The toString code is trimmed and becomes the method body. The additional code is
		// appended inside the class, just before its closing brace.
		String toStringCode = AlpV5ElementLoader.getChildTextTrimmed(element, "ToStringCode");
		if (toStringCode != null) {
			sb.append("\n\t@Override\n\tpublic String toString() {\n\t\t")
					.append(AlpV5ElementLoader.applyReplacements(toStringCode).trim()).append("\n\t}\n");
		}
		String additionalCode = AlpV5ElementLoader.getChildTextTrimmed(element, "AdditionalClassCode");
		if (additionalCode != null) {
			sb.append('\n').append(AlpV5ElementLoader.applyReplacements(additionalCode)).append('\n');
		}
		sb.append("}\n");
		return sb.toString();
	}
}
