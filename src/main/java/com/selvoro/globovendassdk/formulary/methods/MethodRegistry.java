/*
 * Turns a map of named entries into a ListenerMap of FunctionMethod objects, one per entry, keyed
 * by the same names.
 */
package com.selvoro.globovendassdk.formulary.methods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import collections.ListenerMap;

public final class MethodRegistry {
    @NotNull
    public final ListenerMap<String, BaseMethod> methods;

    /**
     * Every entry of the map yields one pair in iteration order, so an empty map gives an empty
     * registry.
     */
    public MethodRegistry(@NotNull LinkedHashMap linkedHashMap) {
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // The key stays as given; the action is a MethodEntryLambda built from the whole
            // entry.
            arrayList.add(new Pair(entry.getKey(), new FunctionMethod(new MethodEntryLambda(entry))));
        }
        // The pairs go into a ListenerMap sized to the entry count, kept as methods.
        Pair[] pairArr = (Pair[]) arrayList.toArray(new Pair[0]);
        methods = new ListenerMap<>(pairArr.length);
        MapsKt.putAll(methods, Arrays.copyOf(pairArr, pairArr.length));
    }
}
