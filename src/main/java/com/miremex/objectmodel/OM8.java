/*
 * Creates model elements by reflection from their interface type, then gives elements made by
 * converters a fresh id, a parent and a free name in their container. It also builds item and
 * class references, finding the names they are saved under by walking up the parent chain: the
 * nearest enclosing class for an item, and the nearest model for a class's package. Objects that
 * are not model elements get no id, parent, name or package.
 */
package com.miremex.objectmodel;

import com.miremex.objectmodel.elements.OMAbstractContainerElement;
import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.graphical.OMLabel;
import com.miremex.objectmodel.elements.references.ClassReference;
import com.miremex.objectmodel.elements.references.IClassReferencable;
import com.miremex.objectmodel.elements.references.IItemReferencable;
import com.miremex.objectmodel.elements.references.ItemReference;
import com.miremex.objectmodel.elements.references.OMClassReference;
import com.miremex.objectmodel.elements.references.OMItemReference;
import com.miremex.util.IdGenerator;

/**
 * Factory of object-model elements. Each {@code OM} interface is implemented by the class of the
 * same package whose name lacks the {@code OM} prefix ({@code OMModel} by {@code Model}).
 */
public final class OM8 {

    private OM8() {
    }

    /**
     * Creates a new element of the given interface type.
     *
     * @throws IllegalArgumentException when the type has no implementing class
     */
    public static <T> T newAME(Class<T> type) {
        String name = type.getSimpleName();
        if (!name.startsWith("OM")) {
            throw new IllegalArgumentException("Not an object-model interface: " + type.getName());
        }
        // The implementation is looked up by name in the interface's package, e.g. a.b.OMLabel
        // gives a.b.Label. An interface named just OM yields a name ending in a dot, which no
        // class has, so it fails below.
        String className = type.getPackageName() + "." + name.substring(2);
        try {
            Class<?> implementation = Class.forName(className, true, type.getClassLoader());
            // The class is loaded and initialised with the interface's class loader and needs a
            // no-argument constructor. A class that does not implement type fails the cast. Every
            // such failure becomes an IllegalArgumentException.
            return type.cast(implementation.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("No element class for " + type.getName(), e);
        }
    }

    /**
     * Creates a new element for owner, as a converter adds one to a model: it has an id of its own
     * and is placed in owner ({@link #placeIn}). The element is not added to owner.
     */
    public static <T> T newAME(Class<T> type, OMAbstractModelElement owner) {
        T element = newAME(type);
        // Types whose instances are not model elements are returned as made, with no id and no
        // placement.
        if (element instanceof OMAbstractModelElement) {
            ((OMAbstractModelElement) element).setId(IdGenerator.getId());
            placeIn((OMAbstractModelElement) element, owner);
        }
        return element;
    }

    /**
     * The element's parent is the container, when the container is a model element. In a container
     * of elements it is named after its class, with a number when the name is taken: "group", then
     * "group1", "group2", ...
     */
    public static void placeIn(OMAbstractModelElement element, Object container) {
        if (container instanceof OMAbstractModelElement) {
            // The parent is set whenever the container is a model element, even if that container
            // holds no named elements.
            element.setParent((OMAbstractModelElement) container);
        }
        if (container instanceof OMAbstractContainerElement) {
            String className = element.getClass().getSimpleName();
            // The base name comes from the implementation class, not the interface: a Group
            // element gets base name group, and the container picks a free name from it.
            String base = Character.toLowerCase(className.charAt(0)) + className.substring(1);
            element.setName(((OMAbstractContainerElement) container).getFreeElementName(base));
        }
    }

    /**
     * Creates the label of owner; the caller sets it on owner.
     */
    public static OMLabel newLabel(OMAbstractModelElement owner) {
        return newAME(OMLabel.class, owner);
    }

    /**
     * Creates the label of owner at the given place relative to it; the caller sets it on owner.
     */
    public static OMLabel newLabel(OMAbstractModelElement owner, double x, double y) {
        OMLabel label = newLabel(owner);
        label.setX(x);
        label.setY(y);
        return label;
    }

    /**
     * A reference that holds the element itself.
     */
    public static <I extends IItemReferencable> OMItemReference<I> newReference(I element) {
        return new ItemReference<>(element);
    }

    /**
     * A reference to a class that holds the class and the names it is saved under: the Java
     * package of the model that holds it, and its name.
     */
    public static <C extends IClassReferencable> OMClassReference<C> newClassReference(C element) {
        String packageName = null;
        // The walk starts at the element itself, so a model gets its own package. With no model
        // above it, or for an element that is not a model element, the package is null.
        for (OMAbstractModelElement e = asModelElement(element); e != null; e = e.getParent()) {
            if (e instanceof OMModel) {
                packageName = ((OMModel) e).getJavaPackageName();
                break;
            }
        }
        return new ClassReference<>(packageName, nameOf(element), element);
    }

    /**
     * A reference to an item that holds the item and the names it is saved under: the class that
     * holds it (its nearest enclosing class) and its name.
     */
    public static <I extends IItemReferencable> OMItemReference<I> newItemReference(I element) {
        OMClassReference<? extends IClassReferencable> classReference = null;
        OMAbstractModelElement e = asModelElement(element);
        // The walk starts at the parent, so an element that is itself a class is not taken as its
        // own holder. With no class above it, the class reference is null.
        for (e = e == null ? null : e.getParent(); e != null; e = e.getParent()) {
            if (e instanceof IClassReferencable) {
                // The holder's reference is built the same way, so it carries the package of the
                // model above the holder.
                classReference = newClassReference((IClassReferencable) e);
                break;
            }
        }
        return new ItemReference<>(classReference, nameOf(element), element);
    }

    private static OMAbstractModelElement asModelElement(Object element) {
        // Referencable objects that are not model elements get null for the parent walk and for
        // their name.
        return element instanceof OMAbstractModelElement ? (OMAbstractModelElement) element : null;
    }

    private static String nameOf(Object element) {
        OMAbstractModelElement e = asModelElement(element);
        return e == null ? null : e.getName();
    }
}
