/*
 * Configures the inherited raw type argument conversion with 1 and "StopLine", under a constant
 * converter identifier.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.ui.RawTypeArgumentConverter;

public class RoadStoplineWildcardConverter extends RawTypeArgumentConverter {

    public RoadStoplineWildcardConverter() {
        super(1, "StopLine");
    }

    @Override
    public String getUuidStr() {
        return "d48f8080-25b1-44f5-8322-7bf2712ff974";
    }
}
