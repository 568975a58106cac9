package com.miremex.objectmodel.elements.graphical.variables;

import java.util.List;

public interface OMLogicalTreeNode<T> {

    void setOperator(LogicalOperator operator);

    List<T> getElements();

    void setElements(List<T> elements);

    List<OMLogicalTreeNode<T>> getSubNodes();

    void setSubNodes(List<OMLogicalTreeNode<T>> subNodes);
}
