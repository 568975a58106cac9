/*
 * Abstract node base that passes its source line and column straight to ReflectiveNode.
 */
package com.miremex.ui;

public abstract class SizedElementBase extends ReflectiveNode {
    public SizedElementBase(int line, int column) {
        super(line, column);
    }
}
