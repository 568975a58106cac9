/*
 * Saxon extension function "transformWorking" in the "com.miremex" namespace; it takes one string
 * and returns one string. The input holds semicolon-separated pieces, each with "scale:",
 * "rotation:" and "translation:" parts that end in commas. call splits the input, builds a matrix
 * for each piece through parseTransform, and multiplies those matrices in order. parseTransform
 * reads each part with extractArg and parseValues. The output is the matrix components at five
 * decimals, after "matrix: " and ending with ",".
 */
package com.miremex.ui;

import de.caff.trafo.Matrix4X4;

import java.util.Locale;
import java.util.regex.Pattern;

import net.sf.saxon.s9api.ExtensionFunction;
import net.sf.saxon.s9api.ItemType;
import net.sf.saxon.s9api.OccurrenceIndicator;
import net.sf.saxon.s9api.QName;
import net.sf.saxon.s9api.SequenceType;
import net.sf.saxon.s9api.XdmAtomicValue;
import net.sf.saxon.s9api.XdmValue;

class TransformFunction implements ExtensionFunction {
    private final static Pattern SEMICOLON = Pattern.compile(";");
    private final static Pattern SPACE = Pattern.compile(" ");

    @Override
    public QName getName() {
        return new QName("com.miremex", "transformWorking");
    }

    @Override
    public SequenceType getResultType() {
        return SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE);
    }

    @Override
    public SequenceType[] getArgumentTypes() {
        return new SequenceType[]{SequenceType.makeSequenceType(ItemType.STRING, OccurrenceIndicator.ONE)};
    }

    @Override
    public XdmValue call(XdmValue[] xdmValues) {
        String transform = ((XdmAtomicValue) xdmValues[0]).getStringValue();
        Matrix4X4 matrix = new Matrix4X4();
        // An empty string skips parsing, so the output holds the components of a freshly
        // constructed matrix.
        if (transform.length() != 0) {
            String[] transforms = SEMICOLON.split(transform);
            for (int i = 0; i < transforms.length; i++) {
                Matrix4X4 matrix2 = new Matrix4X4();
                matrix2 = parseTransform(transforms[i]);
                // Each piece is multiplied onto the right of the running product, so "A;B" gives
                // A·B.
                matrix = matrix.mult(matrix2);
            }
        }
        double[] d = matrix.getComponents();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < d.length; i++) {
            // Locale.US forces a dot as the decimal separator, and each value is followed by a
            // space, e.g. 1 becomes "1.00000 ".
            sb.append(String.format(Locale.US, "%.5f", d[i])).append(" ");
        }
        return new XdmAtomicValue("matrix: " + sb + ",");
    }

    private Matrix4X4 parseTransform(String transform) {
        Matrix4X4 result;
        Matrix4X4 m1 = new Matrix4X4();
        Matrix4X4 m2 = new Matrix4X4();
        Matrix4X4 m3 = new Matrix4X4();

        String scale = extractArg(transform, "scale:");
        if (scale.length() != 0) {
            String[] scaleValues = SPACE.split(scale);

            double[] s = parseValues(scaleValues);

            m3 = Matrix4X4.createScaling(s[0], s[1], s[2]);
        } else {
            m3 = new Matrix4X4();
        }

        String rotation = extractArg(transform, "rotation:");
        if (rotation.length() != 0) {
            String[] rotationValues = SPACE.split(rotation);

            double[] r = parseValues(rotationValues);

            // The axis is x, y, z and the angle is a, given in radians to Math.cos and Math.sin.
            // Below is the axis-angle rotation with t = 1 - cos a; axis 0 0 1 with angle 0 gives c
            // = 1, s = 0 and t = 0, so only the diagonal is 1.
            double x = r[0];
            double y = r[1];
            double z = r[2];
            double a = r[3];

            double c = Math.cos(a);
            double s = Math.sin(a);
            double t = 1 - c;

            double txx = t * x * x;
            double txy = t * x * y;
            double txz = t * x * z;
            double tyy = t * y * y;
            double tyz = t * y * z;
            double tzz = t * z * z;
            double sx = s * x;
            double sy = s * y;
            double sz = s * z;


            m2.setXX(txx + c);
            m2.setXY(txy - sz);
            m2.setXZ(txz + sy);
            m2.setXW(0);
            m2.setYX(txy + sz);
            m2.setYY(tyy + c);
            m2.setYZ(tyz - sx);
            m2.setYW(0);
            m2.setZX(txz - sy);
            m2.setZY(tyz + sx);
            m2.setZZ(tzz + c);
            m2.setZW(0);
            m2.setWX(0);
            m2.setWY(0);
            m2.setWZ(0);
            m2.setWW(1);
        } else {
            m2 = new Matrix4X4();
        }

        String translation = extractArg(transform, "translation:");
        if (translation.length() != 0) {
            String[] translationValues = SPACE.split(translation);
            double[] t = parseValues(translationValues);

            m1 = Matrix4X4.createTranslation(t[0], t[1], t[2]);
        } else {
            m1 = new Matrix4X4();
        }

        Matrix4X4 m12 = new Matrix4X4();
        // Starting from a fresh matrix, the order is translation, then scale, then rotation, so
        // the result is T·S·R.
        Matrix4X4 m13 = m12.mult(m1);
        m13 = m13.mult(m3);
        result = m13.mult(m2);

        return result;

    }

    private double[] parseValues(String[] str) {
        // The array is always four long so rotation can read four values; shorter input leaves
        // zeros, and a comma is read as a decimal point, so "0,5" becomes 0.5.
        double[] result = new double[4];
        for (int i = 0; i < str.length; i++) {
            result[i] = Double.parseDouble(str[i].replace(',', '.'));
        }
        return result;
    }

    private String extractArg(String transform, String name) {
        // Each part must be closed by a comma, because the value ends at the first comma after the
        // name, e.g. "scale: 1 2 3," yields "1 2 3".
        int begin = transform.indexOf(name) + name.length();
        int end = transform.indexOf(',', begin);
        return transform.substring(begin, end).trim();
    }

}
