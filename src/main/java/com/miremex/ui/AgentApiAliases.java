/*
 * Holds two fixed, read-only lookup tables that map outdated identifiers to their replacements.
 * The first table holds whole-word regular expressions for constant and type names, and the second
 * holds plain string pairs for method names. A static initializer fills both lists once through
 * two small helpers, then wraps them as unmodifiable. Callers can only read the entries, in the
 * order they were added.
 */
package com.miremex.ui;

import com.miremex.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Collection of deprecated API aliases.
 */
public class AgentApiAliases {
    /**
     * Each pair holds a compiled whole-word pattern and the replacement text, in the order of the
     * add calls below.
     */
    public static final List<Pair<Pattern, String>> regexRenames;
    /**
     * Each pair holds an old method name and its replacement. A replacement may be an expression
     * rather than a single name, as with "agents().size".
     */
    public static final List<Pair<String, String>> methodRenames;

    static {
        List<Pair<Pattern, String>> list0 = new ArrayList<Pair<Pattern, String>>();
        addRegexRename(list0, "NAVIGATION_NONE", "WINDOW_3D_NAVIGATION_NONE");
        addRegexRename(list0, "NAVIGATION_FULL", "WINDOW_3D_NAVIGATION_FULL");
        addRegexRename(list0, "NAVIGATION_LIMITED_TO_Z_ABOVE_ZERO", "WINDOW_3D_NAVIGATION_LIMITED_TO_Z_ABOVE_ZERO");
        addRegexRename(list0, "NAVIGATION_ROTATION_ONLY", "WINDOW_3D_NAVIGATION_ROTATION_ONLY");
        addRegexRename(list0, "ActiveObject", "Agent");
        addRegexRename(list0, "ActiveObjectArrayList", "AgentArrayList");
        addRegexRename(list0, "ActiveObjectLinkedHashSet", "AgentLinkedHashSet");
        addRegexRename(list0, "ActiveObjectList", "AgentList");
        // Several old names can share one alias: both ActiveObjectList and ActiveObjectCollection
        // become AgentList.
        addRegexRename(list0, "ActiveObjectCollection", "AgentList");
        addRegexRename(list0, "AgentContinuous", "Agent");
        addRegexRename(list0, "AgentContinuous2D", "Agent");
        addRegexRename(list0, "AgentContinuous3D", "Agent");
        addRegexRename(list0, "AgentContinuousGIS", "Agent");
        addRegexRename(list0, "AgentDiscrete2D", "Agent");
        addRegexRename(list0, "Environment", "Agent");
        addRegexRename(list0, "EnvironmentContinuous", "Agent");
        addRegexRename(list0, "EnvironmentContinuous2D", "Agent");
        addRegexRename(list0, "EnvironmentContinuous3D", "Agent");
        addRegexRename(list0, "EnvironmentContinuousGIS", "Agent");
        addRegexRename(list0, "EnvironmentDiscrete2D", "Agent");
        // Wrapping makes any add or remove through the public field throw
        // UnsupportedOperationException.
        regexRenames = Collections.unmodifiableList(list0);

        List<Pair<String, String>> list1 = new ArrayList<Pair<String, String>>();
        addMethodRename(list1, "getReplicatedCollection", "getPopulation");
        addMethodRename(list1, "getReplicatedList", "getPopulation");
        addMethodRename(list1, "getAgentCollection", "agents");
        addMethodRename(list1, "getRandomAgent", "randomAgentInside");
        addMethodRename(list1, "size", "agents().size");
        addMethodRename(list1, "deliverToRandom", "deliverToRandomAgentInside");
        addMethodRename(list1, "deliverToAll", "deliverToAllAgentsInside");
        addMethodRename(list1, "getConnectionsPerAgent", "getNetworkConnectionsPerAgent");
        addMethodRename(list1, "getNeighborLinkProbability", "getNetworkNeighborLinkProbability");
        addMethodRename(list1, "getScaleFreeM", "getNetworkScaleFreeM");
        addMethodRename(list1, "getConnectionRange", "getNetworkConnectionRange");
        addMethodRename(list1, "getWidth", "spaceWidth");
        addMethodRename(list1, "getHeight", "spaceHeight");
        addMethodRename(list1, "getZHeight", "spaceZHeight");
        addMethodRename(list1, "getRows", "spaceRows");
        addMethodRename(list1, "getColumns", "spaceColumns");
        addMethodRename(list1, "getCellWidth", "spaceCellWidth");
        addMethodRename(list1, "getCellHeight", "spaceCellHeight");
        addMethodRename(list1, "getRandomPointInside", "randomPointOfSpace");
        addMethodRename(list1, "findRandomEmptyCell", "randomEmptyCell");
        methodRenames = Collections.unmodifiableList(list1);
    }

    private static void addRegexRename(List<Pair<Pattern, String>> list, String oldName, String alias) {
        // Pattern.quote keeps the name literal, and the surrounding \b anchors require word
        // boundaries. For example, "Environment" matches in "Environment e" but not inside
        // "EnvironmentContinuous", so shorter entries never catch longer names that share their
        // prefix.
        list.add(new Pair<Pattern, String>(Pattern.compile("\\b" + Pattern.quote(oldName) + "\\b"), alias));
    }

    private static void addMethodRename(List<Pair<String, String>> list, String oldName, String alias) {
        // No pattern is built here, so how the old name is matched is left to whoever reads
        // methodRenames.
        list.add(new Pair<String, String>(oldName, alias));
    }
}
