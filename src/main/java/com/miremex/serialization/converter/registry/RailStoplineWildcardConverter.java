package com.miremex.serialization.converter.registry;

import com.miremex.ui.RawTypeArgumentConverter;

/**
 * Only supplies the arguments for the inherited raw type argument conversion and its own
 * identifier.
 */
public class RailStoplineWildcardConverter extends RawTypeArgumentConverter {
    public RailStoplineWildcardConverter() {
        super(1, "PositionOnTrack");
    }

    @Override
    public String getUuidStr() {
        return "be7e6726-05c0-4228-821d-a8df91aeb5bc";
    }
}
