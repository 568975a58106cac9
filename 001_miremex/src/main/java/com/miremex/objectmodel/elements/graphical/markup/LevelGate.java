package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.AbstractModelElement;

public class LevelGate extends AbstractModelElement implements OMLevelGate {

    private double dx;
    private double dy;
    private String pairedGateCode;

    @Override
    public void setDX(double dx) {
        this.dx = dx;
    }

    @Override
    public void setDY(double dy) {
        this.dy = dy;
    }

    @Override
    public void setPairedGateCode(String pairedGateCode) {
        this.pairedGateCode = pairedGateCode;
    }
}
