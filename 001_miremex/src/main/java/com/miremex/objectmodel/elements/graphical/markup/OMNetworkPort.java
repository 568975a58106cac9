package com.miremex.objectmodel.elements.graphical.markup;

public interface OMNetworkPort extends OMAbstractMarkup {

    void setPairedPortCode(String pairedPortCode);
}
