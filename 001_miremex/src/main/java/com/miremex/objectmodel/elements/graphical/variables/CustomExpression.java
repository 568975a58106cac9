package com.miremex.objectmodel.elements.graphical.variables;

import com.miremex.objectmodel.elements.AbstractModelElement;

import java.util.ArrayList;
import java.util.List;

public class CustomExpression extends AbstractModelElement implements OMCustomExpression {

    private List<?> coordinates = new ArrayList<>();
    private String expression;

    @Override
    public void setCoordinates(List<?> coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void setExpression(String expression) {
        this.expression = expression;
    }
}
