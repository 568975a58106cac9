/*
 * Mutable holder for an agent class's environment settings. It records whether steps run, the step
 * duration and the code run around each step. It also holds the space type with its size and grid
 * codes, and the neighbourhood, layout and network choices with their parameter codes. Every field
 * starts as null or false and changes only through its setter, with no checks or defaults applied.
 * Readers must therefore allow for null on anything that was never set. Most values are raw code
 * strings; only the step duration is held as a code-value object.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.agents.LayoutTypeEnum;
import com.miremex.objectmodel.elements.agents.NeigborhoodTypeEnum;
import com.miremex.objectmodel.elements.agents.NetworkTypeEnum;
import com.miremex.objectmodel.elements.agents.SpaceTypeEnum;

public class EnvironmentProperties implements OMEnvironmentProperties {

    /**
     * False by default, so a new instance has stepping off until setEnableSteps(true) is called.
     */
    private boolean enableSteps;
    /**
     * Held as an ICodeValue rather than a String, so callers can test it with isEmpty, which in
     * CodeValue treats both null and empty code as empty. The field itself stays null until set.
     */
    private ICodeValue stepDurationCode;
    /**
     * Code strings are stored exactly as given: no setter trims, validates or copies them, so
     * null, empty and blank text all stay possible.
     */
    private String beforeStepCode;
    private String afterStepCode;
    /**
     * This field and the neighbourhood, layout and network enum fields start as null, not as any
     * enum constant, until their setters are called.
     */
    private SpaceTypeEnum spaceType;
    /**
     * The size codes are independent strings; setting the space type neither resets nor requires
     * any of them.
     */
    private String widthCode;
    private String heightCode;
    private String zHeightCode;
    /**
     * The column and row count codes are stored apart from width and height, and nothing here
     * keeps the two pairs consistent with each other.
     */
    private String columnsCountCode;
    private String rowsCountCode;
    private NeigborhoodTypeEnum neigborhoodType;
    private LayoutTypeEnum layoutType;
    private NetworkTypeEnum networkType;
    /**
     * Network parameters are kept as code text rather than numbers, so nothing in this class
     * checks that a count or fraction is numeric or in range.
     */
    private String connectionsPerAgentCode;
    private String connectionsRangeCode;
    private String neighborLinkFractionCode;
    private String mCode;

    @Override
    public boolean isEnableSteps() {
        return enableSteps;
    }

    @Override
    public void setEnableSteps(boolean enableSteps) {
        this.enableSteps = enableSteps;
    }

    @Override
    public ICodeValue getStepDurationCode() {
        return stepDurationCode;
    }

    @Override
    public void setStepDurationCode(ICodeValue stepDurationCode) {
        // Replaces the reference without copying, so the same ICodeValue object can be held by
        // other owners as well.
        this.stepDurationCode = stepDurationCode;
    }

    @Override
    public String getBeforeStepCode() {
        return beforeStepCode;
    }

    @Override
    public void setBeforeStepCode(String beforeStepCode) {
        this.beforeStepCode = beforeStepCode;
    }

    @Override
    public String getAfterStepCode() {
        return afterStepCode;
    }

    @Override
    public void setAfterStepCode(String afterStepCode) {
        this.afterStepCode = afterStepCode;
    }

    @Override
    public SpaceTypeEnum getSpaceType() {
        return spaceType;
    }

    @Override
    public void setSpaceType(SpaceTypeEnum spaceType) {
        this.spaceType = spaceType;
    }

    @Override
    public String getWidthCode() {
        return widthCode;
    }

    @Override
    public void setWidthCode(String widthCode) {
        this.widthCode = widthCode;
    }

    @Override
    public String getHeightCode() {
        return heightCode;
    }

    @Override
    public void setHeightCode(String heightCode) {
        this.heightCode = heightCode;
    }

    @Override
    public String getZHeightCode() {
        return zHeightCode;
    }

    @Override
    public void setZHeightCode(String zHeightCode) {
        this.zHeightCode = zHeightCode;
    }

    @Override
    public String getColumnsCountCode() {
        return columnsCountCode;
    }

    @Override
    public void setColumnsCountCode(String columnsCountCode) {
        this.columnsCountCode = columnsCountCode;
    }

    @Override
    public String getRowsCountCode() {
        return rowsCountCode;
    }

    @Override
    public void setRowsCountCode(String rowsCountCode) {
        this.rowsCountCode = rowsCountCode;
    }

    @Override
    public NeigborhoodTypeEnum getNeigborhoodType() {
        return neigborhoodType;
    }

    @Override
    public void setNeigborhoodType(NeigborhoodTypeEnum neigborhoodType) {
        this.neigborhoodType = neigborhoodType;
    }

    @Override
    public LayoutTypeEnum getLayoutType() {
        return layoutType;
    }

    @Override
    public void setLayoutType(LayoutTypeEnum layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public NetworkTypeEnum getNetworkType() {
        return networkType;
    }

    @Override
    public void setNetworkType(NetworkTypeEnum networkType) {
        this.networkType = networkType;
    }

    @Override
    public String getConnectionsPerAgentCode() {
        return connectionsPerAgentCode;
    }

    @Override
    public void setConnectionsPerAgentCode(String connectionsPerAgentCode) {
        this.connectionsPerAgentCode = connectionsPerAgentCode;
    }

    @Override
    public String getConnectionsRangeCode() {
        return connectionsRangeCode;
    }

    @Override
    public void setConnectionsRangeCode(String connectionsRangeCode) {
        this.connectionsRangeCode = connectionsRangeCode;
    }

    @Override
    public String getNeighborLinkFractionCode() {
        return neighborLinkFractionCode;
    }

    @Override
    public void setNeighborLinkFractionCode(String neighborLinkFractionCode) {
        this.neighborLinkFractionCode = neighborLinkFractionCode;
    }

    @Override
    public String getMCode() {
        return mCode;
    }

    @Override
    public void setMCode(String mCode) {
        this.mCode = mCode;
    }
}
