/*
 * Supplies only its own identifier; all conversion behaviour is inherited from
 * AbstractFixZeroIdConverter.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.serialization.converter.AbstractFixZeroIdConverter;

public class FixShapeFileZeroIdAndOthers extends AbstractFixZeroIdConverter {
    @Override
    public String getUuidStr() {
        return "5b8ebeed-6b58-4c3a-8d5f-0958b1a90ce6";
    }
}
