/*
 * Reads a JSON table of legacy converter entries once. For a given model version, it reports as
 * already applied every converter UUID whose version window does not contain that version.
 */
package com.miremex.serialization.converter;

import com.miremex.serialization.ALPVersion;
import com.miremex.util.Logger;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Provides the UUIDs of legacy converters from the legacy converter UUID table.
 */
public class LegacyALPConverterUuidRegistry {

    static final String MAP_RESOURCE = "legacy_alp_converters_map.json";

    // Lazily loads the table on first access
    private static class ConverterTableHolder {
        /**
         * The JVM initializes the holder on first use of ENTRIES, so the resource is read once and
         * only when it is needed; a load failure surfaces at that first access.
         */
        static final LegacyALPConverterEntryDTO[] ENTRIES = loadConverterEntries();
    }

    static LegacyALPConverterEntryDTO[] loadConverterEntries() {
        // The relative name is resolved against the package of the DTO class.
        try (InputStream is = LegacyALPConverterEntryDTO.class.getResourceAsStream(MAP_RESOURCE)) {
            return new ObjectMapper().readValue(is, LegacyALPConverterEntryDTO[].class);
        } catch (IOException ex) {
            Logger.log(ex);
            throw new UncheckedIOException(ex);
        }
    }

    public static Set<String> getAlreadyAppliedConverterUuids(ALPVersion srv) {
        // This inverts isApplicable, so the set holds every entry outside its window, including
        // entries whose notBefore lies above srv.
        return Stream.of(ConverterTableHolder.ENTRIES)
                .filter(e -> !isApplicable(e, srv))
                .map(e -> e.uuid)
                .collect(Collectors.toSet());
    }

    private static boolean isApplicable(LegacyALPConverterEntryDTO entry, ALPVersion main) {
        // The window is [notBefore, before): a version equal to before falls outside it, and with
        // no notBefore every version below before falls inside it.
        return main.compareTo(ALPVersion.get(entry.before)) < 0 &&
               (entry.notBefore == null || main.compareTo(ALPVersion.get(entry.notBefore)) >= 0);
    }

    private LegacyALPConverterUuidRegistry() {
    }
}
