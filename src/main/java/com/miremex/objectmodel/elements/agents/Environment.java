/*
 * Stores an agent environment as plain fields that are set one by one, with getters only for the
 * column and row counts. Sizes, counts and network parameters are held as code strings rather than
 * numbers. clone copies these fields into a new object.
 */
package com.miremex.objectmodel.elements.agents;

import com.miremex.objectmodel.elements.graphical.AbstractGraphicalElement;

/**
 * The environment of an agent class: the space its agents live in (its kind, size and cells),
 * the network and layout applied to them, and the code run around each step.
 */
public class Environment extends AbstractGraphicalElement implements Cloneable {

    /**
     * All fields start at Java defaults (false, null enums and null code strings), so a fresh
     * environment has no space, network or layout kind chosen.
     */
    private boolean enableSteps;
    private String beforeStepCode;
    private String afterStepCode;
    private SpaceTypeEnum spaceType;
    private String columnsCountCode;
    private String rowsCountCode;
    private String widthCode;
    private String heightCode;
    private NeigborhoodTypeEnum neigborhoodType;
    /**
     * Stored apart from networkType, so setting the network kind leaves this flag unchanged, and
     * the reverse.
     */
    private boolean networkTypeApplyOnStartup;
    private NetworkTypeEnum networkType;
    private String connectionsPerAgentCode;
    private String connectionsRangeCode;
    private String neighborLinkFractionCode;
    private String mCode;
    /**
     * Like the network flag, this is stored apart from layoutType and changed only by its own
     * setter.
     */
    private boolean layoutTypeApplyOnStartup;
    private LayoutTypeEnum layoutType;

    public void setEnableSteps(boolean enableSteps) {
        this.enableSteps = enableSteps;
    }

    public void setBeforeStepCode(String beforeStepCode) {
        this.beforeStepCode = beforeStepCode;
    }

    public void setAfterStepCode(String afterStepCode) {
        this.afterStepCode = afterStepCode;
    }

    public void setSpaceType(SpaceTypeEnum spaceType) {
        this.spaceType = spaceType;
    }

    public String getColumnsCountCode() {
        return columnsCountCode;
    }

    public void setColumnsCountCode(String columnsCountCode) {
        this.columnsCountCode = columnsCountCode;
    }

    public String getRowsCountCode() {
        return rowsCountCode;
    }

    public void setRowsCountCode(String rowsCountCode) {
        this.rowsCountCode = rowsCountCode;
    }

    public void setWidthCode(String widthCode) {
        this.widthCode = widthCode;
    }

    public void setHeightCode(String heightCode) {
        this.heightCode = heightCode;
    }

    public void setNeigborhoodType(NeigborhoodTypeEnum neigborhoodType) {
        this.neigborhoodType = neigborhoodType;
    }

    public void setNetworkTypeApplyOnStartup(boolean networkTypeApplyOnStartup) {
        this.networkTypeApplyOnStartup = networkTypeApplyOnStartup;
    }

    public void setNetworkType(NetworkTypeEnum networkType) {
        this.networkType = networkType;
    }

    public void setConnectionsPerAgentCode(String connectionsPerAgentCode) {
        this.connectionsPerAgentCode = connectionsPerAgentCode;
    }

    public void setConnectionsRangeCode(String connectionsRangeCode) {
        this.connectionsRangeCode = connectionsRangeCode;
    }

    public void setNeighborLinkFractionCode(String neighborLinkFractionCode) {
        this.neighborLinkFractionCode = neighborLinkFractionCode;
    }

    public void setMCode(String mCode) {
        this.mCode = mCode;
    }

    public void setLayoutTypeApplyOnStartup(boolean layoutTypeApplyOnStartup) {
        this.layoutTypeApplyOnStartup = layoutTypeApplyOnStartup;
    }

    public void setLayoutType(LayoutTypeEnum layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * A copy with the same settings, place, name, id and label.
     */
    @Override
    public Object clone() {
        // Object.clone copies every field value, so strings and enums are shared. They cannot
        // change, so later setter calls on either object affect only that object. clone returns
        // Object, so callers cast the result to Environment.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Because this class implements Cloneable, Object.clone proceeds, so this branch is
            // not expected. Wrapping the checked exception in an AssertionError keeps clone free
            // of a throws clause.
            throw new AssertionError(e);
        }
    }
}
