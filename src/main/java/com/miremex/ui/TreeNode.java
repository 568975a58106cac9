package com.miremex.ui;

/**
 * This class can be interpreted either as AST node and as model tree node.
 */
public class TreeNode {

    public int type;
    public int index;
    public int position;
    public int length;
    public int flags;
    /**
     * May be used as a node name or operation type,
     */
    public String name;

    /**
     * Children form a singly linked list: firstChild, then each child's nextSibling.
     */
    public TreeNode firstChild;
    public TreeNode nextSibling;


    /**
     * Plain nodes carry no value.
     */
    public Object getValue() {
        return null;
    }


    /**
     * Creates new instance.
     */
    public TreeNode() {
    }


    /**
     * Creates new instance.
     */
    public TreeNode(int id) {
        this(id, null);
    }


    /**
     * Creates new instance.
     */
    public TreeNode(int id, String name) {
        this.type = id;
        this.name = name;
    }


    @Override
    public String toString() {
        // Returns null for nodes created without a name.
        return name;
    }


    public static TreeNode createNamed(int id, String name) {
        return new TreeNode(id, name);
    }


    public static TreeNode create(int id) {
        return createNamed(id, null);
    }

}
