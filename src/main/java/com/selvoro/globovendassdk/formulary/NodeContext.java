/*
 * Binds a node to per-node attribute listener lists and an observable map of values, which lookup
 * reads by key.
 */
package com.selvoro.globovendassdk.formulary;

import com.selvoro.globovendassdk.formulary.node.Node;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

import collections.ListenerMap;

public final class NodeContext {
    @NotNull
    public final Node node;

    @NotNull
    public final LinkedHashMap<String, java.util.List<kotlin.jvm.functions.Function3<String, Object, Object, kotlin.Unit>>> attributes = new LinkedHashMap<>();

    @NotNull
    public final ListenerMap<String, Object> values = new ListenerMap<>(1);

    public NodeContext(@NotNull Node node) {
        this.node = node;
    }

    /**
     * Returns the value under str, or null when the key is absent from values.
     */
    public final Object lookup(@NotNull String str) {
        return this.values.getOrDefault(str, null);
    }
}
