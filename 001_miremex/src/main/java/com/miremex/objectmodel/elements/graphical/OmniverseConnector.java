package com.miremex.objectmodel.elements.graphical;

import com.miremex.objectmodel.elements.OmniverseConnectionMode;

public class OmniverseConnector extends AbstractGraphicalElement implements OMOmniverseConnector {

    private OmniverseConnectionMode connectionMode;
    private String scenePath;
    private String password;
    private boolean openScene;
    private boolean startConnector;
    private boolean useGeneratedObjects;
    private int connectorPort;
    private boolean mirrorBasis;
    private String dx;
    private String dy;
    private String dz;
    private String rotationX;
    private String rotationY;
    private String rotationZ;
    private String scaleX;
    private String scaleY;
    private String scaleZ;

    @Override
    public void setConnectionMode(OmniverseConnectionMode connectionMode) {
        this.connectionMode = connectionMode;
    }

    @Override
    public void setScenePath(String scenePath) {
        this.scenePath = scenePath;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void setOpenScene(boolean openScene) {
        this.openScene = openScene;
    }

    @Override
    public void setStartConnector(boolean startConnector) {
        this.startConnector = startConnector;
    }

    @Override
    public void setUseGeneratedObjects(boolean useGeneratedObjects) {
        this.useGeneratedObjects = useGeneratedObjects;
    }

    @Override
    public void setConnectorPort(int connectorPort) {
        this.connectorPort = connectorPort;
    }

    @Override
    public void setMirrorBasis(boolean mirrorBasis) {
        this.mirrorBasis = mirrorBasis;
    }

    @Override
    public void setDX(String dx) {
        this.dx = dx;
    }

    @Override
    public void setDY(String dy) {
        this.dy = dy;
    }

    @Override
    public void setDZ(String dz) {
        this.dz = dz;
    }

    @Override
    public void setRotationX(String rotationX) {
        this.rotationX = rotationX;
    }

    @Override
    public void setRotationY(String rotationY) {
        this.rotationY = rotationY;
    }

    @Override
    public void setRotationZ(String rotationZ) {
        this.rotationZ = rotationZ;
    }

    @Override
    public void setScaleX(String scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public void setScaleY(String scaleY) {
        this.scaleY = scaleY;
    }

    @Override
    public void setScaleZ(String scaleZ) {
        this.scaleZ = scaleZ;
    }
}
