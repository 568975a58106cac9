package com.miremex.objectmodel.elements.graphical.controls;

public interface OMFileChooser extends OMControlWithText, OMControl {

    void setTitle(String title);

    void setFileName(String fileName);

    void setFilters(String filters);

    void setType(FileChooserTypeEnum type);
}
