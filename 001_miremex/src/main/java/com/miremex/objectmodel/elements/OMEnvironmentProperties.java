package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.agents.LayoutTypeEnum;
import com.miremex.objectmodel.elements.agents.NeigborhoodTypeEnum;
import com.miremex.objectmodel.elements.agents.NetworkTypeEnum;
import com.miremex.objectmodel.elements.agents.SpaceTypeEnum;

public interface OMEnvironmentProperties {

    void setEnableSteps(boolean enableSteps);

    void setStepDurationCode(ICodeValue stepDurationCode);

    void setBeforeStepCode(String beforeStepCode);

    void setAfterStepCode(String afterStepCode);

    void setSpaceType(SpaceTypeEnum spaceType);

    void setWidthCode(String widthCode);

    void setHeightCode(String heightCode);

    void setZHeightCode(String zHeightCode);

    void setColumnsCountCode(String columnsCountCode);

    void setRowsCountCode(String rowsCountCode);

    void setNeigborhoodType(NeigborhoodTypeEnum neigborhoodType);

    void setLayoutType(LayoutTypeEnum layoutType);

    void setNetworkType(NetworkTypeEnum networkType);

    void setConnectionsPerAgentCode(String connectionsPerAgentCode);

    void setConnectionsRangeCode(String connectionsRangeCode);

    void setNeighborLinkFractionCode(String neighborLinkFractionCode);

    void setMCode(String mCode);
}
