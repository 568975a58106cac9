package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMLevelGate extends OMAbstractModelElement {

    void setDX(double dx);

    void setDY(double dy);

    void setPairedGateCode(String pairedGateCode);
}
