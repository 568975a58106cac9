/*
 * Contract for model elements that hold other elements. Beyond adding, removing and naming
 * children, it exposes the container's import text and additional code. It also gives typed lists
 * of variables, functions, table functions, distributions, schedules, data sources, view areas,
 * analysis data elements and animation layer elements.
 */
package com.miremex.objectmodel.elements;

import com.miremex.objectmodel.elements.graphical.OMAbstractAnimationLayerElement;
import com.miremex.objectmodel.elements.graphical.OMCustomDistribution;
import com.miremex.objectmodel.elements.graphical.OMFunction;
import com.miremex.objectmodel.elements.graphical.OMOmniverseConnector;
import com.miremex.objectmodel.elements.graphical.analysis.data.OMAbstractDataElement;
import com.miremex.objectmodel.elements.graphical.connectivity.OMDatabase;
import com.miremex.objectmodel.elements.graphical.connectivity.OMExcelFile;
import com.miremex.objectmodel.elements.graphical.connectivity.OMTextFile;
import com.miremex.objectmodel.elements.graphical.schedule.OMSchedule;
import com.miremex.objectmodel.elements.graphical.shapes.OMViewArea;
import com.miremex.objectmodel.elements.graphical.tablefunction.OMTableFunction;
import com.miremex.objectmodel.elements.graphical.variables.OMCollectionVariable;
import com.miremex.objectmodel.elements.graphical.variables.OMVariable;

import java.util.List;

public interface OMAbstractContainerElement extends IContainer, OMAbstractModelElement {

    /**
     * Import text and additional code are free text held by the container; this contract places no
     * format on them.
     */
    String getImportText();

    void setImportText(String importText);

    String getAdditionalCode();

    void setAdditionalCode(String additionalCode);

    /**
     * Declared with a wildcard so an implementation can return a list of a more specific variable
     * type; callers can read from it but cannot add through it.
     */
    List<? extends OMVariable> getVariables();

    List<OMCollectionVariable> getCollectionVariables();

    /**
     * Every element of the container, in the order it was added.
     */
    List<OMAbstractModelElement> getChildren();

    /**
     * Also declared with a wildcard, so the returned list is read-only in type for callers even if
     * the underlying list is mutable.
     */
    List<? extends OMAbstractAnimationLayerElement> getAnimationLayerElements();

    List<OMViewArea> getViewAreas();

    List<OMFunction> getFunctions();

    List<OMTableFunction> getTableFunctions();

    List<OMCustomDistribution> getCustomDistributions();

    List<OMSchedule> getSchedules();

    List<OMDatabase> getDatabases();

    List<OMTextFile> getTextFiles();

    List<OMExcelFile> getExcelFiles();

    List<OMAbstractDataElement> getAnalysisDataElements();

    List<OMOmniverseConnector> getOmniverseConnectors();
}
