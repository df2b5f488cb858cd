package com.selvoro.cartolafc.abtest;

/**
 * {@link Provider2} provides instances of T.
 */
public interface Provider2<T> {
    /**
     * This returns Object, not T, so callers must cast the result.
     */
    Object provide();
}
