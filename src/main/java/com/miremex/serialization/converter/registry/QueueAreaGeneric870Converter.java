/*
 * Configures the shared RawTypeArgumentConverter with 1 and the "QueueArea" name and gives it its
 * own fixed identifier string.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.ui.RawTypeArgumentConverter;

public class QueueAreaGeneric870Converter extends RawTypeArgumentConverter {
    public QueueAreaGeneric870Converter() {
        super(1, "QueueArea");
    }

    @Override
    public String getUuidStr() {
        return "ef421152-8732-4f97-9acb-c8e9a6890d5e";
    }
}
