/*
 * Exposes to Saxon a function of three string arguments that returns one string. call trims each
 * argument and hands them to mergeVertexData, which removes " -1" tokens, splits on single spaces,
 * checks that the normal count (and the texture count, if any) equals the coordinate count, and
 * emits the tokens index by index. Any exception is rethrown as a SaxonApiException.
 */
package com.miremex.ui;

import com.miremex.objectmodel.elements.util.StringUtilities;

import java.util.regex.Pattern;

import net.sf.saxon.s9api.ExtensionFunction;
import net.sf.saxon.s9api.ItemType;
import net.sf.saxon.s9api.OccurrenceIndicator;
import net.sf.saxon.s9api.QName;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.SequenceType;
import net.sf.saxon.s9api.XdmAtomicValue;
import net.sf.saxon.s9api.XdmValue;

/**
 * Saxon extension function com.miremex:insertIndex. It interleaves coordinate, normal and
 * optional texture tokens into one space-separated string.
 */
class InsertIndexFunction implements ExtensionFunction {

	private static final Pattern SPACE_PATTERN = Pattern.compile(" ");

	@Override
	public XdmValue call(XdmValue[] arguments) throws SaxonApiException {
		String coordinates = ((XdmAtomicValue) arguments[0]).getStringValue();
		String normals = ((XdmAtomicValue) arguments[1]).getStringValue();
		// can be ""
		String texCoordinates = ((XdmAtomicValue) arguments[2]).getStringValue();
		try {
			String mergedData = mergeVertexData(coordinates.trim(), normals.trim(), texCoordinates.trim());
			return new XdmAtomicValue(mergedData);
		} catch (Exception e) {
			// Any exception from merging, including the length checks, becomes a SaxonApiException
			// carrying only the message, so the original cause and its stack trace are dropped.
			throw new SaxonApiException(e.getMessage());
		}
	}

	private String mergeVertexData(String coordinates, String normals, String texCoordinates) throws Exception {
		// Every " -1" is removed before splitting: coordinates "0 1 2 -1" and normals "3 4 5 -1"
		// yield "0 3 1 4 2 5 ", with a trailing space after the last token.
		coordinates = coordinates.replace(" -1", "");
		normals = normals.replace(" -1", "");
		StringBuilder mergeData = new StringBuilder();
		String[] splitCoordinates = SPACE_PATTERN.split(coordinates);
		String[] splitNormals = SPACE_PATTERN.split(normals);
		String[] splitTexCoordinates = null;
		if (splitCoordinates.length != splitNormals.length) {
			throw new Exception("Not equals length of vertex and normals arrays");
		}
		boolean hasTexCoordinates = false;
		// An empty texture string skips texture tokens entirely; a non-empty one must split into
		// as many tokens as the coordinates.
		if (!StringUtilities.isEmpty(texCoordinates)) {
			hasTexCoordinates = true;
			texCoordinates = texCoordinates.replace(" -1", "");
			splitTexCoordinates = SPACE_PATTERN.split(texCoordinates);
			if (splitTexCoordinates.length != splitCoordinates.length) {
				throw new Exception("Not equals length of vertex and texCoord arrays");
			}
		}
		for (int i = 0; i < splitCoordinates.length; i++) {
			mergeData.append(splitCoordinates[i]).append(" ").append(splitNormals[i]).append(" ");
			if (hasTexCoordinates) {
				mergeData.append(splitTexCoordinates[i]).append(" ");
			}
		}

		return mergeData.toString();
	}

	@Override
	public SequenceType[] getArgumentTypes() {
		return new SequenceType[] { SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE),
				SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE),
				SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE) };
	}

	@Override
	public QName getName() {
		return new QName("com.miremex", "insertIndex");
	}

	@Override
	public SequenceType getResultType() {
		return SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE);
	}
}
