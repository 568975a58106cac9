package com.miremex.objectmodel.elements.util;

import com.miremex.objectmodel.elements.ICodeValue;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.graphical.OMEmbeddedObject;
import com.miremex.objectmodel.elements.graphical.OMFunction;
import com.miremex.objectmodel.elements.graphical.action.OMActionChart;
import com.miremex.objectmodel.elements.graphical.variables.OMParameter;

import java.util.Collection;

/**
 * Lookups and checks over the elements of a model.
 */
public final class ModelUtilities {

    private static final String VOID = "void";

    private ModelUtilities() {
    }

    /**
     * The first element with the given id, or null.
     */
    public static <T extends OMAbstractModelElement> T findById(Collection<T> elements, long id) {
        for (T element : elements) {
            if (element.getId() == id) {
                return element;
            }
        }
        return null;
    }

    public static boolean isReplicated(OMEmbeddedObject embeddedObject) {
        return embeddedObject.isReplicatedFlag();
    }

    /**
     * A parameter of type void is an action.
     */
    public static boolean isAction(OMParameter parameter) {
        return VOID.equals(parameter.getType());
    }

    /**
     * An action chart whose return type is void returns nothing.
     */
    public static boolean isActionOnly(OMActionChart actionChart) {
        return VOID.equals(actionChart.getReturnType());
    }

    /**
     * A function whose return type is void returns nothing.
     */
    public static boolean isActionOnly(OMFunction function) {
        return VOID.equals(function.getReturnType());
    }

    /**
     * A code value is empty when there is none or its code is null or empty.
     */
    public static boolean isEmpty(ICodeValue value) {
        return value == null || value.getCode() == null || value.getCode().isEmpty();
    }
}
