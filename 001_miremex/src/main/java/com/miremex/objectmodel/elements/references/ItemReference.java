package com.miremex.objectmodel.elements.references;

public class ItemReference<I extends IItemReferencable> implements OMItemReference<I> {

    private final ClassReference<?> classReference;
    private final String elementName;
    private final I element;

    public ItemReference(String packageName, String className, String itemName) {
        this.classReference = new ClassReference<>(packageName, className);
        this.elementName = itemName;
        this.element = null;
    }

    /**
     * A reference that holds the element itself rather than its names.
     */
    public ItemReference(I element) {
        this.classReference = null;
        this.elementName = null;
        this.element = element;
    }
}
