/*
 * Represents a three-part version number (major, minor, patch) as an immutable value that can be
 * ordered, compared for equality and printed in dotted form. Instances come only from the two
 * static get factories, and the named constants are built through the integer factory when the
 * class is initialized. The string factory splits the text on dots, parses three integers and
 * hands them to the integer factory, returning null for anything malformed. compareTo, equals and
 * hashCode all use the same three fields, so ordering and equality agree.
 */
package com.miremex.serialization;

import com.miremex.util.ErrorHandlingUtils;

public class ALPVersion implements Comparable<ALPVersion> {

    /**
     * Each get call builds a new instance, so a constant and get(7, 0, 0) are equal but not the
     * same object; compare versions with equals or compareTo, never with ==.
     */
    public static final ALPVersion ALP_VERSION_700 = get(7, 0, 0);
    public static final ALPVersion ALP_VERSION_701 = get(7, 0, 1);
    public static final ALPVersion ALP_VERSION_702 = get(7, 0, 2);
    public static final ALPVersion ALP_VERSION_710 = get(7, 1, 0);
    public static final ALPVersion ALP_VERSION_711 = get(7, 1, 1);
    public static final ALPVersion ALP_VERSION_712 = get(7, 1, 2);
    public static final ALPVersion ALP_VERSION_713 = get(7, 1, 3);
    public static final ALPVersion ALP_VERSION_714 = get(7, 1, 4);
    public static final ALPVersion ALP_VERSION_715 = get(7, 1, 5);
    public static final ALPVersion ALP_VERSION_716 = get(7, 1, 6);
    public static final ALPVersion ALP_VERSION_717 = get(7, 1, 7);
    public static final ALPVersion ALP_VERSION_718 = get(7, 1, 8);
    public static final ALPVersion ALP_VERSION_719 = get(7, 1, 9);
    public static final ALPVersion ALP_VERSION_7110 = get(7, 1, 10);
    public static final ALPVersion ALP_VERSION_720 = get(7, 2, 0);
    public static final ALPVersion ALP_VERSION_721 = get(7, 2, 1);
    public static final ALPVersion ALP_VERSION_722 = get(7, 2, 2);
    public static final ALPVersion ALP_VERSION_723 = get(7, 2, 3);
    public static final ALPVersion ALP_VERSION_724 = get(7, 2, 4);
    public static final ALPVersion ALP_VERSION_725 = get(7, 2, 5);
    public static final ALPVersion ALP_VERSION_730 = get(7, 3, 0);
    public static final ALPVersion ALP_VERSION_731 = get(7, 3, 1);
    public static final ALPVersion ALP_VERSION_732 = get(7, 3, 2);
    public static final ALPVersion ALP_VERSION_733 = get(7, 3, 3);

    public static final ALPVersion ALP_VERSION_802 = get(8, 0, 2);
    public static final ALPVersion ALP_VERSION_803 = get(8, 0, 3);
    public static final ALPVersion ALP_VERSION_804 = get(8, 0, 4);
    public static final ALPVersion ALP_VERSION_810 = get(8, 1, 0);

    public static final ALPVersion ALP_VERSION_830 = get(8, 3, 0);
    public static final ALPVersion ALP_VERSION_831 = get(8, 3, 1);
    public static final ALPVersion ALP_VERSION_840 = get(8, 4, 0);
    public static final ALPVersion ALP_VERSION_841 = get(8, 4, 1);
    public static final ALPVersion ALP_VERSION_842 = get(8, 4, 2);
    public static final ALPVersion ALP_VERSION_843 = get(8, 4, 3);
    public static final ALPVersion ALP_VERSION_844 = get(8, 4, 4);
    public static final ALPVersion ALP_VERSION_845 = get(8, 4, 5);
    public static final ALPVersion ALP_VERSION_846 = get(8, 4, 6);
    public static final ALPVersion ALP_VERSION_847 = get(8, 4, 7);
    public static final ALPVersion ALP_VERSION_848 = get(8, 4, 8);
    public static final ALPVersion ALP_VERSION_849 = get(8, 4, 9);
    public static final ALPVersion ALP_VERSION_850 = get(8, 5, 0);
    public static final ALPVersion ALP_VERSION_851 = get(8, 5, 1);
    public static final ALPVersion ALP_VERSION_853 = get(8, 5, 3);
    public static final ALPVersion ALP_VERSION_854 = get(8, 5, 4);
    public static final ALPVersion ALP_VERSION_855 = get(8, 5, 5);
    public static final ALPVersion ALP_VERSION_856 = get(8, 5, 6);
    public static final ALPVersion ALP_VERSION_857 = get(8, 5, 7);
    public static final ALPVersion ALP_VERSION_861 = get(8, 6, 1);
    public static final ALPVersion ALP_VERSION_862 = get(8, 6, 2);
    public static final ALPVersion ALP_VERSION_870 = get(8, 7, 0);
    public static final ALPVersion ALP_VERSION_871 = get(8, 7, 1);
    public static final ALPVersion ALP_VERSION_872 = get(8, 7, 2);

    /**
     * The three fields are final and set only by the private constructor, so a version never
     * changes after creation.
     */
    private final int major;

    private final int minor;

    private final int patch;



    private ALPVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * v0 -- major version number, always an integer and greater than 0
     * v1 -- first minor version, nonnegative integer
     * v2 -- second minor version, nonnegative integer
     */
    public static ALPVersion get(int v0, int v1, int v2){
        // Out-of-range numbers are only logged; the instance is still built and returned, so
        // callers get a version such as 0.1.0 rather than an exception.
        if (v0 <= 0 || v1 < 0 || v2 < 0) {
            ErrorHandlingUtils.log("ALPVersion.get(): Incorrect version");
        }
        return new ALPVersion(v0, v1, v2);
    }

    /**
     * Input string must be of the form "v0.v1.v2", where
     * v0 -- major version number, always an integer and greater than 0
     * v1 -- first minor version, nonnegative integer
     * v2 -- second minor version, nonnegative integer
     */
    public static ALPVersion get(String version) {
        ALPVersion value = null;
        if (version != null) {
            String[] elements = version.split("\\.");
            if (elements.length == 3){
                try {
                    // A non-numeric piece such as "8.x.1" throws NumberFormatException here,
                    // leaving value null. A negative piece parses and reaches the integer factory,
                    // which logs once and returns an instance, so the null check below does not
                    // log a second time.
                    value = get(Integer.parseInt(elements[0]), Integer.parseInt(elements[1]), Integer.parseInt(elements[2]));
                } catch (NumberFormatException ignored) { //value will be set to null
                }

            }
        }

        // Both a null argument and any malformed text end here, so the caller receives null and
        // must check for it.
        if (value == null) {
            ErrorHandlingUtils.log("ALPVersion.get(): Incorrect version (" + version + ")");
        }

        return value;
    }

    @Override
    public int compareTo(ALPVersion other) {
        int comparison = 0;
        // Fields are compared most significant first, and later fields are looked at only on a
        // tie. For 8.4.1 against 8.5.0 the majors tie, 4 - 5 gives -1, and the result is negative
        // without the patch being used.
        comparison = this.major - other.major;
        if (comparison == 0) {
            comparison = this.minor - other.minor;
            if (comparison == 0) {
                comparison = this.patch - other.patch;

            }
        }
        return comparison;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The fields are folded in the order patch, major, minor. For 7.1.0: 31 * 1 + 0 = 31, then
        // 31 * 31 + 7 = 968, then 31 * 968 + 1 = 30009.
        result = prime * result + this.patch;
        result = prime * result + this.major;
        result = prime * result + this.minor;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Exact class matching means an instance of a subclass is never equal to an ALPVersion,
        // even with the same numbers.
        if (this.getClass() != obj.getClass()) return false;

        ALPVersion other = (ALPVersion) obj;

        if (this.patch != other.patch) return false;
        if (this.major != other.major) return false;
        if (this.minor != other.minor) return false;



        return true;
    }

    @Override
    public String toString() {
        // The leading empty string forces string concatenation, so the '.' chars are appended as
        // text rather than added as numbers. The output, such as "7.1.10", is accepted by
        // get(String) and yields an equal version.
        return "" + this.major + '.' + this.minor + '.' + this.patch;
    }

    public int getMajorNumber(){
        return this.major;
    }
}
