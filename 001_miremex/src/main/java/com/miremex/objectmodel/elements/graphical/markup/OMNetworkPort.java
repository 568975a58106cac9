package com.miremex.objectmodel.elements.graphical.markup;

import com.miremex.objectmodel.elements.OMAbstractModelElement;

public interface OMNetworkPort extends OMAbstractModelElement, OMAbstractMarkup {

    void setPairedPortCode(String pairedPortCode);
}
