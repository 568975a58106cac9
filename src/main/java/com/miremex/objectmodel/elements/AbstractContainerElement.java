/*
 * Keeps an ordered list of child model elements and answers typed queries over it. Each getter
 * filters that one list by a type, so a child shows up in every list whose type it matches. Adding
 * a child also makes this container its parent, while removing takes out only the list entry.
 * Import text and additional code are two free strings kept beside the children, with no checks.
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
import com.miremex.objectmodel.elements.graphical.variables.Variable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class AbstractContainerElement extends AbstractModelElement implements OMAbstractContainerElement {

    /**
     * The single store behind every typed getter. Order is add order, and the same element may
     * appear more than once.
     */
    private final List<OMAbstractModelElement> modelElements = new ArrayList<>();
    private String importText;
    private String additionalCode;

    @Override
    public String getImportText() {
        return importText;
    }

    @Override
    public void setImportText(String importText) {
        this.importText = importText;
    }

    @Override
    public String getAdditionalCode() {
        return additionalCode;
    }

    @Override
    public void setAdditionalCode(String additionalCode) {
        this.additionalCode = additionalCode;
    }

    @Override
    public List<Variable> getVariables() {
        // Each getter below filters the whole child list again, so its cost grows with the number
        // of children.
        return getModelElements(Variable.class);
    }

    @Override
    public List<OMCollectionVariable> getCollectionVariables() {
        return getModelElements(OMCollectionVariable.class);
    }

    @Override
    public List<? extends OMAbstractAnimationLayerElement> getAnimationLayerElements() {
        return getModelElements(OMAbstractAnimationLayerElement.class);
    }

    @Override
    public List<OMViewArea> getViewAreas() {
        return getModelElements(OMViewArea.class);
    }

    @Override
    public List<OMFunction> getFunctions() {
        return getModelElements(OMFunction.class);
    }

    @Override
    public List<OMTableFunction> getTableFunctions() {
        return getModelElements(OMTableFunction.class);
    }

    @Override
    public List<OMCustomDistribution> getCustomDistributions() {
        return getModelElements(OMCustomDistribution.class);
    }

    @Override
    public List<OMSchedule> getSchedules() {
        return getModelElements(OMSchedule.class);
    }

    @Override
    public List<OMDatabase> getDatabases() {
        return getModelElements(OMDatabase.class);
    }

    @Override
    public List<OMTextFile> getTextFiles() {
        return getModelElements(OMTextFile.class);
    }

    @Override
    public List<OMExcelFile> getExcelFiles() {
        return getModelElements(OMExcelFile.class);
    }

    @Override
    public List<OMAbstractDataElement> getAnalysisDataElements() {
        return getModelElements(OMAbstractDataElement.class);
    }

    @Override
    public List<OMOmniverseConnector> getOmniverseConnectors() {
        return getModelElements(OMOmniverseConnector.class);
    }

    @Override
    public List<OMAbstractModelElement> getChildren() {
        // Every stored non-null child matches this type, so this is the whole list in add order,
        // as a new list that callers can't use to add to the container.
        return getModelElements(OMAbstractModelElement.class);
    }

    @Override
    public void addModelElement(OMAbstractModelElement modelElement) {
        // Duplicates are not checked: adding the same element twice lists it twice in every typed
        // getter.
        modelElements.add(modelElement);
        modelElement.setParent(this);
    }

    @Override
    public void removeModelElement(OMAbstractModelElement modelElement) {
        // List.remove takes out only the first equal entry and nothing else. An element added
        // twice stays listed once, and its parent reference is left as it was.
        modelElements.remove(modelElement);
    }

    /**
     * The contained elements of the given type, in the order they were added.
     */
    protected <T> List<T> getModelElements(Class<T> type) {
        // Builds a new list on each call, so changing it leaves the children unchanged. For
        // children [variable v, function f, variable w], the Variable type gives [v, w] and the
        // function type gives [f].
        return modelElements.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }
}
