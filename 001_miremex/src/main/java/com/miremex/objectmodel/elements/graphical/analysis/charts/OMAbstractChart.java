package com.miremex.objectmodel.elements.graphical.analysis.charts;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.graphical.OMAbstractGraphicalElement;
import com.miremex.objectmodel.elements.graphical.analysis.IDataUpdatingElement;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMChartArea;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMLabels;
import com.miremex.objectmodel.elements.graphical.analysis.charts.parts.OMLegend;

public interface OMAbstractChart extends OMAbstractGraphicalElement, IDataUpdatingElement {

    void setEmbeddedIcon(boolean embeddedIcon);

    void setWidth(double width);

    void setHeight(double height);

    void setHeightCode(String heightCode);

    void setWidthCode(String widthCode);

    void setBackgroundColor(Integer backgroundColor);

    void setBorderColor(Integer borderColor);

    void setXCode(String xCode);

    void setYCode(String yCode);

    void setOnSelectionChangeCode(String onSelectionChangeCode);

    OMChartArea getChartArea();

    OMLegend getLegend();

    OMLabels getLabels();

    void setVisibleCode(String visibleCode);

    void setReplicationCode(ICodeValue replicationCode);

    void setShowLegend(boolean showLegend);
}
