/*
 * Saves a collection and loads it back; both can fail with IOException, load also with
 * ClassNotFoundException.
 */
package com.selvoro.horizonclient.storage;

import java.io.IOException;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface Store<T> {
    void save(@NotNull Collection<? extends T> elements) throws IOException;

    @NotNull
    Collection<T> load() throws IOException, ClassNotFoundException;
}
