package com.miremex.serialization.converter;

/**
 * Represents a single legacy converter mapping entry.
 * Public fields accessible from Jackson [de]serializer.
 */
public class LegacyALPConverterEntryDTO {
    /**
     * Field names must match the JSON keys of the converter table.
     */
    public String uuid;
    public String before;
    /**
     * Null means no lower bound on applicable versions.
     */
    public String notBefore; // optional
    public String comment;

    @Override
    public String toString() {
        // comment is not included in the string form.
        return "{" +
               "uuid:" + uuid +
               ", before:" + before +
               ", notBefore:" + notBefore +
               "}";
    }
}
