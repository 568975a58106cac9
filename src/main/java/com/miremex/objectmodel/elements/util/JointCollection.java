/*
 * Presents several collections as one view by streaming them in the order given. Its size sums the
 * parts on each call, and adding is not supported.
 */
package com.miremex.objectmodel.elements.util;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * The elements of several collections, one collection after another, read through without
 * copying.
 */
public class JointCollection<E> extends AbstractCollection<E> {

    private final Collection<? extends E>[] collections;

    @SafeVarargs
    public JointCollection(Collection<? extends E>... collections) {
        // The varargs array is kept as is, so later changes to the parts show through the view.
        this.collections = collections;
    }

    @Override
    public Iterator<E> iterator() {
        // Each call builds a fresh stream, so every iterator sees the parts as they are at that
        // moment.
        return Arrays.stream(collections).<E>flatMap(Collection::stream).iterator();
    }

    @Override
    public int size() {
        return Arrays.stream(collections).mapToInt(Collection::size).sum();
    }
}
