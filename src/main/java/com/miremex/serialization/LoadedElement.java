/*
 * Pairs a loaded element with whether loading matched the edition, taking that flag from the
 * loading context once at construction.
 */
package com.miremex.serialization;

import java.util.Objects;

/**
 * Represents an object model element loaded from ALP XML file
 */
public class LoadedElement<E> implements ILoadingResult {
    private final E element;
    private final boolean consistentWithEdition;

    LoadedElement(E element, ILoadingResult ctx) {
        // A null element fails here with NullPointerException. The flag is a snapshot, so later
        // changes in ctx are not seen.
        this.element = Objects.requireNonNull(element);
        this.consistentWithEdition = ctx.isConsistentWithEdition();
    }

    public E getElement() {
        return element;
    }

    @Override
    public boolean isConsistentWithEdition() {
        return consistentWithEdition;
    }
}
