package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.OmniverseConnectionMode;

public interface OMOmniverseConnector extends OMAbstractGraphicalElement {

    void setConnectionMode(OmniverseConnectionMode connectionMode);

    void setScenePath(String scenePath);

    void setPassword(String password);

    void setOpenScene(boolean openScene);

    void setStartConnector(boolean startConnector);

    void setUseGeneratedObjects(boolean useGeneratedObjects);

    void setConnectorPort(int connectorPort);

    void setMirrorBasis(boolean mirrorBasis);

    void setDX(String dx);

    void setDY(String dy);

    void setDZ(String dz);

    void setRotationX(String rotationX);

    void setRotationY(String rotationY);

    void setRotationZ(String rotationZ);

    void setScaleX(String scaleX);

    void setScaleY(String scaleY);

    void setScaleZ(String scaleZ);
}
