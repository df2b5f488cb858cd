/*
 * Holds one form's shared state: the container view, nodes and values kept by id in insertion
 * order, and the set of root sortable nodes.
 */
package com.selvoro.globovendassdk.formulary;

import android.view.ViewGroup;

import com.selvoro.globovendassdk.formulary.node.SortableNode;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class FormularyState {
    public ViewGroup container;
    /**
     * LinkedHashMap keeps ids in the order they were put, so iteration follows insertion.
     */
    @NotNull
    public final LinkedHashMap<String, Object> nodesById = new LinkedHashMap<>();
    @NotNull
    public final LinkedHashMap valuesById = new LinkedHashMap();
    @NotNull
    public final Set<SortableNode> rootNodes = SetsKt.emptySet();
}
