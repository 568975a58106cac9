package com.miremex.ui;

/**
 * Node that can be passed to an ElementVisitor
 */
public abstract class Visitable extends ReflectiveNode {

    /**
     * Subclasses implement accept by calling the visit overload that matches their own type.
     */
    public Visitable(int line, int column) {
        super(line, column);
    }

    public abstract void accept(ElementVisitor visitor);
}
