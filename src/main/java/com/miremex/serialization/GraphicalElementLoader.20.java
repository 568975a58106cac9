package com.miremex.serialization;

class GraphicalElementLoader implements ILoadingResult {
    private boolean enabled = true;

    /**
     * Rethrows the given throwable without requiring a checked-exception declaration.
     *
     * @param e
     *            exception to be rethrown
     * @param <T>
     *            type of checked exception
     * @return never returns; the declared type allows callers to write {@code throw rethrow$(e)}
     * @throws T
     *             always
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable e) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, propagates
        // unchanged without a ClassCastException.
        throw (T)e;
    }
}
