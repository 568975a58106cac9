/*
 * Static helpers used when serializing the model. They provide the platform line separator and a
 * test for containers that expose public dynamic variables. They also provide modifier getters
 * that override the stored value when ModelUtilities classifies an element as action or
 * action-only. The rest filter build-excluded library entries and collect a database's distinct
 * connection settings.
 */
package com.miremex.serialization;

import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMActiveObjectClass;
import com.miremex.objectmodel.elements.database.OMMireMexDatabase;
import com.miremex.objectmodel.elements.database.OMImportSettings;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMFunction;
import com.miremex.objectmodel.elements.graphical.ReturnModificatorEnum;
import com.miremex.objectmodel.elements.graphical.action.OMActionChart;
import com.miremex.objectmodel.elements.graphical.connectivity.OMDatabase;
import com.miremex.objectmodel.elements.graphical.variables.ModificatorEnum;
import com.miremex.objectmodel.elements.graphical.variables.OMDynamicVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;
import com.miremex.objectmodel.elements.library.OMAOCEntry;
import com.miremex.objectmodel.elements.util.ModelUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class Utils {

    /**
     * Read once from the line.separator system property when the class loads, for example "\n" on
     * Unix-like systems.
     */
    public static final String NL = System.getProperty("line.separator");

    /**
     * Indicates whether the passed element is included in the build and has at least one
     * public dynamic variable that is included in the build.
     */
    public static boolean isAOCIntefaceSD(OMAbstractContainerElement aoc) {
        // A null container yields false instead of throwing; only variables that are
        // OMDynamicVariable instances are counted.
        if (aoc != null && !aoc.isExcludeFromBuild() && aoc.getVariables()
                                                           .stream()
                                                           .anyMatch(v -> v instanceof OMDynamicVariable && v.isPublicFlag() && !v.isExcludeFromBuild())) {
            return true;
        }
        return false;
    }

    /** @see ModelUtilities#isReplicated(com.miremex.objectmodel.elements.graphical.OMEmbeddedObject) */
    public static boolean getReplicatedFlagFixed(OMEmbeddedObject emb) {
        return ModelUtilities.isReplicated(emb);
    }

    /** @see ModelUtilities#isAction(OMParameter) */
    public static ModificatorEnum getModificatorFixed(OMParameter p) {
        // When ModelUtilities reports the parameter as an action, ACTION is returned whatever the
        // stored modificator is; otherwise the stored value is returned unchanged.
        return ModelUtilities.isAction(p) ? ModificatorEnum.ACTION : p.getModificator();
    }

    /** @see ModelUtilities#isActionOnly(OMActionChart) */
    public static ReturnModificatorEnum getModificatorFixed(OMActionChart ac) {
        // An action-only chart reports VOID whatever its stored return modificator is.
        return ModelUtilities.isActionOnly(ac) ? ReturnModificatorEnum.VOID : ac.getReturnModificator();
    }

    /** @see ModelUtilities#isActionOnly(OMFunction) */
    public static ReturnModificatorEnum getModificatorFixed(OMFunction fn) {
        // Same rule as for action charts: an action-only function reports VOID.
        return ModelUtilities.isActionOnly(fn) ? ReturnModificatorEnum.VOID : fn.getReturnModificator();
    }

    // Keeps only entries that are included in the build and whose agent class exists and is included in the build
    public static <T extends OMAOCEntry> List<T> dropIgnoredAOCEntries(Collection<T> entries) {
        // A null collection comes back as null, not as an empty list.
        if (entries == null) return null;
        // Sized to the input because at most every entry is kept; input order is preserved.
        List<T> onlyEnabled = new ArrayList<>(entries.size());
        for (T aocEntry : entries) {
            if (aocEntry.isExcludeFromBuild())
                continue;
            OMActiveObjectClass aoc = aocEntry.getActiveObjectClass();
            if (aoc == null || aoc.isExcludeFromBuild())
                continue;
            onlyEnabled.add(aocEntry);
        }
        return onlyEnabled;
    }

    public static List<OMDatabase> getExternalConnections(OMMireMexDatabase aldb) {
        // distinct relies on the connection properties' equals and keeps the first occurrence in
        // import order, so two settings that share one connection yield a single entry.
        return aldb.getImportSettings()
                   .stream()
                   .map(OMImportSettings::getConnectionProperties)
                   .distinct()
                   .collect(Collectors.toList());
    }
}
