/*
 * Computes face normals for a 3D mesh during a Saxon XPath evaluation. call splits the point list
 * and the index list, then walks the indices and accumulates Newell sums for each face. When a
 * face closes with -1, it appends the normalized vector. cross and coordinate parse coordinates
 * straight from the split strings. The remaining methods give Saxon the function's name and its
 * one-string-in, one-string-out signature.
 */
package com.miremex.ui;

import java.util.Locale;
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
 * XPath extension function com.miremex:calcNormals(points, coordIndex), for an indexed face set
 * that has no normals. It returns one unit normal per face ("x y z ", in face order), the faces
 * being the runs of coordIndex ended by -1 and their points taken counter-clockwise, so the
 * normals can be indexed by faceToIndex. A face of no area gets 0 0 1.
 */
class CalcNormalsFunction implements ExtensionFunction {
    /**
     * Splits on single spaces only, so two spaces in a row give an empty token, which then fails
     * to parse.
     */
    private static final Pattern SPACE_PATTERN = Pattern.compile(" ");

    /**
     * Its value is the folder of the file being converted, named in errors.
     */
    private final TextBuffer resourceTracker;

    CalcNormalsFunction(TextBuffer resourceTracker) {
        this.resourceTracker = resourceTracker;
    }

    @Override
    public XdmValue call(XdmValue[] arguments) throws SaxonApiException {
        String[] points = SPACE_PATTERN.split(((XdmAtomicValue) arguments[0]).getStringValue().trim());
        String[] indices = SPACE_PATTERN.split(((XdmAtomicValue) arguments[1]).getStringValue().trim());
        StringBuilder result = new StringBuilder();
        // Newell's method: sums over the edges of the face, right for concave faces too.
        double x = 0, y = 0, z = 0;
        int first = -1, previous = -1;
        try {
            for (String index : indices) {
                int current = Integer.parseInt(index);
                if (current == -1) {
                    // The closing edge from the last point back to the first completes the
                    // polygon; without it, a triangle would add only two of its three terms.
                    x += cross(points, previous, first, 1, 2);
                    y += cross(points, previous, first, 2, 0);
                    z += cross(points, previous, first, 0, 1);
                    // For points "0 0 0 1 0 0 0 1 0" and indices "0 1 2 -1", the sums are (0,0,1)
                    // with length 1, giving "0.00000 0.00000 1.00000 ". The length is twice the
                    // face's area.
                    double length = Math.sqrt(x * x + y * y + z * z);
                    if (length == 0) {
                        result.append("0 0 1 ");
                    } else {
                        // Locale.US keeps the decimal separator a dot whatever the default locale
                        // is.
                        result.append(String.format(Locale.US, "%.5f %.5f %.5f ", x / length, y / length, z / length));
                    }
                    // Resetting the sums and both markers starts the next face fresh; indices
                    // after the last -1 never produce a normal.
                    x = y = z = 0;
                    first = previous = -1;
                    continue;
                }
                // The first index of a face only sets the anchor; edges are added from the second
                // index on.
                if (first == -1) {
                    first = current;
                } else {
                    x += cross(points, previous, current, 1, 2);
                    y += cross(points, previous, current, 2, 0);
                    z += cross(points, previous, current, 0, 1);
                }
                previous = current;
            }
        } catch (RuntimeException e) {
            // Bad numbers, out-of-range indices and a -1 with no face before it (index -1 used as
            // a point) all end up here.
            throw new SaxonApiException("Cannot compute the normals of a 3D object in " + resourceTracker.getValue() + ": " + e);
        }
        return new XdmAtomicValue(result.toString());
    }

    /**
     * The term of Newell's sum for the edge from point a to point b, of the axis i (j the next).
     */
    private static double cross(String[] points, int a, int b, int i, int j) {
        return (coordinate(points, a, i) - coordinate(points, b, i)) * (coordinate(points, a, j) + coordinate(points, b, j));
    }

    private static double coordinate(String[] points, int point, int axis) {
        return Double.parseDouble(points[3 * point + axis]);
    }

    @Override
    public SequenceType[] getArgumentTypes() {
        return new SequenceType[] {SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE),
            SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE)};
    }

    @Override
    public QName getName() {
        return new QName("com.miremex", "calcNormals");
    }

    @Override
    public SequenceType getResultType() {
        return SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE);
    }
}
