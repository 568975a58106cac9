package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.agents.LayoutTypeEnum;
import com.miremex.objectmodel.elements.agents.NeigborhoodTypeEnum;
import com.miremex.objectmodel.elements.agents.NetworkTypeEnum;
import com.miremex.objectmodel.elements.agents.SpaceTypeEnum;

public class EnvironmentProperties implements OMEnvironmentProperties {

    private boolean enableSteps;
    private ICodeValue stepDurationCode;
    private String beforeStepCode;
    private String afterStepCode;
    private SpaceTypeEnum spaceType;
    private String widthCode;
    private String heightCode;
    private String zHeightCode;
    private String columnsCountCode;
    private String rowsCountCode;
    private NeigborhoodTypeEnum neigborhoodType;
    private LayoutTypeEnum layoutType;
    private NetworkTypeEnum networkType;
    private String connectionsPerAgentCode;
    private String connectionsRangeCode;
    private String neighborLinkFractionCode;
    private String mCode;

    @Override
    public void setEnableSteps(boolean enableSteps) {
        this.enableSteps = enableSteps;
    }

    @Override
    public void setStepDurationCode(ICodeValue stepDurationCode) {
        this.stepDurationCode = stepDurationCode;
    }

    @Override
    public void setBeforeStepCode(String beforeStepCode) {
        this.beforeStepCode = beforeStepCode;
    }

    @Override
    public void setAfterStepCode(String afterStepCode) {
        this.afterStepCode = afterStepCode;
    }

    @Override
    public void setSpaceType(SpaceTypeEnum spaceType) {
        this.spaceType = spaceType;
    }

    @Override
    public void setWidthCode(String widthCode) {
        this.widthCode = widthCode;
    }

    @Override
    public void setHeightCode(String heightCode) {
        this.heightCode = heightCode;
    }

    @Override
    public void setZHeightCode(String zHeightCode) {
        this.zHeightCode = zHeightCode;
    }

    @Override
    public void setColumnsCountCode(String columnsCountCode) {
        this.columnsCountCode = columnsCountCode;
    }

    @Override
    public void setRowsCountCode(String rowsCountCode) {
        this.rowsCountCode = rowsCountCode;
    }

    @Override
    public void setNeigborhoodType(NeigborhoodTypeEnum neigborhoodType) {
        this.neigborhoodType = neigborhoodType;
    }

    @Override
    public void setLayoutType(LayoutTypeEnum layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public void setNetworkType(NetworkTypeEnum networkType) {
        this.networkType = networkType;
    }

    @Override
    public void setConnectionsPerAgentCode(String connectionsPerAgentCode) {
        this.connectionsPerAgentCode = connectionsPerAgentCode;
    }

    @Override
    public void setConnectionsRangeCode(String connectionsRangeCode) {
        this.connectionsRangeCode = connectionsRangeCode;
    }

    @Override
    public void setNeighborLinkFractionCode(String neighborLinkFractionCode) {
        this.neighborLinkFractionCode = neighborLinkFractionCode;
    }

    @Override
    public void setMCode(String mCode) {
        this.mCode = mCode;
    }
}
