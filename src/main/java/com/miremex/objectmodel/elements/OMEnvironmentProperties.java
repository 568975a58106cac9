/*
 * Holds an agent environment's settings. These cover whether steps run, their duration, and the
 * code run before and after each step. They also cover the space kind with its size, cell grid and
 * neighborhood, and the layout and network kinds with the code for their parameters.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.agents.LayoutTypeEnum;
import com.miremex.objectmodel.elements.agents.NeigborhoodTypeEnum;
import com.miremex.objectmodel.elements.agents.NetworkTypeEnum;
import com.miremex.objectmodel.elements.agents.SpaceTypeEnum;

public interface OMEnvironmentProperties {

    boolean isEnableSteps();

    void setEnableSteps(boolean enableSteps);

    /**
     * The step duration is an ICodeValue, while the before and after step code below are plain
     * strings.
     */
    ICodeValue getStepDurationCode();

    void setStepDurationCode(ICodeValue stepDurationCode);

    String getBeforeStepCode();

    void setBeforeStepCode(String beforeStepCode);

    String getAfterStepCode();

    void setAfterStepCode(String afterStepCode);

    SpaceTypeEnum getSpaceType();

    void setSpaceType(SpaceTypeEnum spaceType);

    /**
     * Width, height, z height, and column and row counts are held as code strings rather than
     * numbers, so any expression text is accepted and nothing here checks it.
     */
    String getWidthCode();

    void setWidthCode(String widthCode);

    String getHeightCode();

    void setHeightCode(String heightCode);

    String getZHeightCode();

    void setZHeightCode(String zHeightCode);

    String getColumnsCountCode();

    void setColumnsCountCode(String columnsCountCode);

    String getRowsCountCode();

    void setRowsCountCode(String rowsCountCode);

    NeigborhoodTypeEnum getNeigborhoodType();

    void setNeigborhoodType(NeigborhoodTypeEnum neigborhoodType);

    LayoutTypeEnum getLayoutType();

    void setLayoutType(LayoutTypeEnum layoutType);

    NetworkTypeEnum getNetworkType();

    void setNetworkType(NetworkTypeEnum networkType);

    String getConnectionsPerAgentCode();

    void setConnectionsPerAgentCode(String connectionsPerAgentCode);

    String getConnectionsRangeCode();

    void setConnectionsRangeCode(String connectionsRangeCode);

    String getNeighborLinkFractionCode();

    void setNeighborLinkFractionCode(String neighborLinkFractionCode);

    String getMCode();

    void setMCode(String mCode);
}
