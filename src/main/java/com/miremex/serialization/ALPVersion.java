/*
 * Represents a three-part version number (major.minor.extra) as an immutable, comparable value,
 * and declares named constants for known releases. Instances come only from the two static get
 * factories: one takes three integers, and the other parses a dotted string, returning null when
 * it cannot. Ordering compares major, then minor, then extra. Equality and hashing use the same
 * three fields, so separately built objects with equal parts are equal. MIN_SUPPORTED_ALP_VERSION,
 * CURRENT_ALP_VERSION and UUID_CONVERTERS_SINCE_ALP_VERSION name particular table entries that
 * callers can test against with compareTo.
 */
package com.miremex.serialization;

import com.miremex.util.Logger;

public class ALPVersion implements Comparable<ALPVersion> {
  
  // format M.m.f
  public static final ALPVersion ALP_VERSION_700 = ALPVersion.get(7, 0, 0);
  public static final ALPVersion ALP_VERSION_701 = ALPVersion.get(7, 0, 1);
  public static final ALPVersion ALP_VERSION_702 = ALPVersion.get(7, 0, 2);
  public static final ALPVersion ALP_VERSION_710 = ALPVersion.get(7, 1, 0);
  public static final ALPVersion ALP_VERSION_711 = ALPVersion.get(7, 1, 1);
  public static final ALPVersion ALP_VERSION_712 = ALPVersion.get(7, 1, 2);
  public static final ALPVersion ALP_VERSION_713 = ALPVersion.get(7, 1, 3);
  public static final ALPVersion ALP_VERSION_714 = ALPVersion.get(7, 1, 4);
  public static final ALPVersion ALP_VERSION_715 = ALPVersion.get(7, 1, 5);
  public static final ALPVersion ALP_VERSION_716 = ALPVersion.get(7, 1, 6);
  public static final ALPVersion ALP_VERSION_717 = ALPVersion.get(7, 1, 7);
  public static final ALPVersion ALP_VERSION_718 = ALPVersion.get(7, 1, 8);
  public static final ALPVersion ALP_VERSION_719 = ALPVersion.get(7, 1, 9);
  public static final ALPVersion ALP_VERSION_7110 = ALPVersion.get(7, 1, 10);
  public static final ALPVersion ALP_VERSION_720 = ALPVersion.get(7, 2, 0);
  public static final ALPVersion ALP_VERSION_721 = ALPVersion.get(7, 2, 1);
  public static final ALPVersion ALP_VERSION_722 = ALPVersion.get(7, 2, 2);
  public static final ALPVersion ALP_VERSION_723 = ALPVersion.get(7, 2, 3);
  public static final ALPVersion ALP_VERSION_724 = ALPVersion.get(7, 2, 4);
  public static final ALPVersion ALP_VERSION_725 = ALPVersion.get(7, 2, 5);
  public static final ALPVersion ALP_VERSION_730 = ALPVersion.get(7, 3, 0);
  public static final ALPVersion ALP_VERSION_731 = ALPVersion.get(7, 3, 1);
  public static final ALPVersion ALP_VERSION_732 = ALPVersion.get(7, 3, 2);
  public static final ALPVersion ALP_VERSION_733 = ALPVersion.get(7, 3, 3);

  /**
   * The table jumps from 7.3.3 to 8.0.2, so there are no 8.0.0 or 8.0.1 constants, and later steps
   * also skip some numbers.
   */
  public static final ALPVersion ALP_VERSION_802 = ALPVersion.get(8, 0, 2);
  public static final ALPVersion ALP_VERSION_803 = ALPVersion.get(8, 0, 3);
  public static final ALPVersion ALP_VERSION_804 = ALPVersion.get(8, 0, 4);
  public static final ALPVersion ALP_VERSION_810 = ALPVersion.get(8, 1, 0);
  public static final ALPVersion ALP_VERSION_830 = ALPVersion.get(8, 3, 0);
  public static final ALPVersion ALP_VERSION_831 = ALPVersion.get(8, 3, 1);
  public static final ALPVersion ALP_VERSION_840 = ALPVersion.get(8, 4, 0);
  public static final ALPVersion ALP_VERSION_841 = ALPVersion.get(8, 4, 1);
  public static final ALPVersion ALP_VERSION_842 = ALPVersion.get(8, 4, 2);
  public static final ALPVersion ALP_VERSION_843 = ALPVersion.get(8, 4, 3);
  public static final ALPVersion ALP_VERSION_844 = ALPVersion.get(8, 4, 4);
  public static final ALPVersion ALP_VERSION_845 = ALPVersion.get(8, 4, 5);
  public static final ALPVersion ALP_VERSION_846 = ALPVersion.get(8, 4, 6);
  public static final ALPVersion ALP_VERSION_847 = ALPVersion.get(8, 4, 7);
  public static final ALPVersion ALP_VERSION_848 = ALPVersion.get(8, 4, 8);
  public static final ALPVersion ALP_VERSION_849 = ALPVersion.get(8, 4, 9);
  public static final ALPVersion ALP_VERSION_850 = ALPVersion.get(8, 5, 0);
  public static final ALPVersion ALP_VERSION_851 = ALPVersion.get(8, 5, 1);
  public static final ALPVersion ALP_VERSION_853 = ALPVersion.get(8, 5, 3);
  public static final ALPVersion ALP_VERSION_854 = ALPVersion.get(8, 5, 4);
  public static final ALPVersion ALP_VERSION_855 = ALPVersion.get(8, 5, 5);
  public static final ALPVersion ALP_VERSION_856 = ALPVersion.get(8, 5, 6);
  public static final ALPVersion ALP_VERSION_857 = ALPVersion.get(8, 5, 7);
  public static final ALPVersion ALP_VERSION_861 = ALPVersion.get(8, 6, 1);
  public static final ALPVersion ALP_VERSION_862 = ALPVersion.get(8, 6, 2);
  public static final ALPVersion ALP_VERSION_870 = ALPVersion.get(8, 7, 0);
  public static final ALPVersion ALP_VERSION_871 = ALPVersion.get(8, 7, 1);
  public static final ALPVersion ALP_VERSION_872 = ALPVersion.get(8, 7, 2);
  public static final ALPVersion ALP_VERSION_873 = ALPVersion.get(8, 7, 3);
  public static final ALPVersion ALP_VERSION_874 = ALPVersion.get(8, 7, 4);
  public static final ALPVersion ALP_VERSION_875 = ALPVersion.get(8, 7, 5);
  public static final ALPVersion ALP_VERSION_876 = ALPVersion.get(8, 7, 6);
  public static final ALPVersion ALP_VERSION_877 = ALPVersion.get(8, 7, 7);
  public static final ALPVersion ALP_VERSION_878 = ALPVersion.get(8, 7, 8);
  public static final ALPVersion ALP_VERSION_882 = ALPVersion.get(8, 8, 2);
  public static final ALPVersion ALP_VERSION_883 = ALPVersion.get(8, 8, 3);
  public static final ALPVersion ALP_VERSION_886 = ALPVersion.get(8, 8, 6);
  public static final ALPVersion ALP_VERSION_890 = ALPVersion.get(8, 9, 0);
  public static final ALPVersion ALP_VERSION_891 = ALPVersion.get(8, 9, 1);
  public static final ALPVersion ALP_VERSION_892 = ALPVersion.get(8, 9, 2);
  public static final ALPVersion ALP_VERSION_894 = ALPVersion.get(8, 9, 4);
  public static final ALPVersion ALP_VERSION_895 = ALPVersion.get(8, 9, 5);
  public static final ALPVersion ALP_VERSION_896 = ALPVersion.get(8, 9, 6);
  public static final ALPVersion ALP_VERSION_897 = ALPVersion.get(8, 9, 7);
  
  /**
   * This is an alias of the 8.9.4 object, not a new instance, so it is identical (==) to
   * ALP_VERSION_894.
   */
  public static final ALPVersion UUID_CONVERTERS_SINCE_ALP_VERSION = ALP_VERSION_894; 
      
  /**
   * The 7.x constants, 8.0.2 and 8.0.3 all compare below this floor.
   */
  public static final ALPVersion MIN_SUPPORTED_ALP_VERSION = ALP_VERSION_804;
  /**
   * 8.9.7 is the highest constant declared in the table.
   */
  public static final ALPVersion CURRENT_ALP_VERSION = ALP_VERSION_897;

  /**
   * All three parts are final, so compareTo, equals and hashCode results never change after
   * construction.
   */
  private final int majorNumber;
  private final int minorNumber;
  private final int extraNumber;

  /**
   * Each call allocates a new object with no caching, so two results must be compared with equals
   * rather than ==.
   */
  public static ALPVersion get(int major, int minor, int extra) {
    // Out-of-range parts only log a message; the object is still built and returned, so get(0, -1,
    // 2) prints as "0.-1.2".
    if (major <= 0 || minor < 0 || extra < 0)
      Logger.info("ALPVersion.get(): Incorrect version"); //$NON-NLS-1$
    return new ALPVersion(major, minor, extra);
  }
  
  /**
   * Parses text such as "8.9.4" into the int factory. Null input, a part count other than three,
   * or a non-integer part all log and return null, so callers must check for null.
   */
  public static ALPVersion get(String version) {
    if (version != null) {
      // split takes a regular expression, so the dot is escaped; a bare "." would match every
      // character and leave no parts.
      String[] parts = version.split("\\."); //$NON-NLS-1$
      if (parts.length == 3) {
        // parseInt accepts a leading sign, so "8.-1.0" parses here and reaches the int factory's
        // range log.
        try {
          return ALPVersion.get(Integer.parseInt(parts[0]),
                  Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException ignored) {
        }
      }
    }
    Logger.info("ALPVersion.get(): Incorrect version (" + version + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    return null;
  }

  /**
   * The private constructor forces all creation through get.
   */
  private ALPVersion(int majorNumber, int minorNumber, int extraNumber) {
    this.majorNumber = majorNumber;
    this.minorNumber = minorNumber;
    this.extraNumber = extraNumber;
  }

  /**
   * Compares numerically rather than lexically. For 8.4.10 against 8.4.9, the major and minor
   * differences are 0 and the extra difference is 1, so the result is positive.
   */
  @Override
  public int compareTo(ALPVersion o) {
    int diff;
    // For non-negative parts the subtraction stays within int range; only its sign matters to
    // callers.
    diff = majorNumber - o.majorNumber;
    if (diff != 0)
      return diff;
    diff = minorNumber - o.minorNumber;
    if (diff != 0)
      return diff;
    return extraNumber - o.extraNumber;
  }

  /**
   * Combines the same three fields that equals checks, so equal versions hash equally. For 8.9.7:
   * 31*1+7=38, then 31*38+8=1186, then 31*1186+9=36775.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + extraNumber;
    result = prime * result + majorNumber;
    result = prime * result + minorNumber;
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Requires the exact same runtime class rather than instanceof.
    if (getClass() != obj.getClass())
      return false;
    ALPVersion other = (ALPVersion) obj;
    if (extraNumber != other.extraNumber)
      return false;
    if (majorNumber != other.majorNumber)
      return false;
    if (minorNumber != other.minorNumber)
      return false;
    return true;
  }

  /**
   * Produces the same dotted form that get(String) parses, so get(v.toString()) equals v whenever
   * all parts are non-negative.
   */
  @Override
  public String toString() {
    return String.valueOf(majorNumber) + "." //$NON-NLS-1$
        + String.valueOf(minorNumber) + "." //$NON-NLS-1$
        + String.valueOf(extraNumber);
  }

  /**
   * Returns the first dotted part, which compareTo weighs most heavily.
   */
  public int getMajorNumber() {
    return majorNumber;
  }

  public int getMinorNumber() {
    return minorNumber;
  }

  /**
   * Returns the third dotted part, which compareTo consults last.
   */
  public int getExtraNumber() {
    return extraNumber;
  }

}
