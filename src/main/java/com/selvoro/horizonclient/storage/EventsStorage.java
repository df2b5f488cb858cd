/*
 * Contract for a two-lane event buffer chosen by a priority flag: save adds events and reports
 * through a callback, and poll removes up to count events.
 */
package com.selvoro.horizonclient.storage;

import com.selvoro.horizonclient.bus.PublishCallback;
import com.selvoro.horizonclient.model.InternalEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EventsStorage {
    void save(@NotNull InternalEvent[] events, boolean priority, PublishCallback callback);

    int count(boolean priority);

    boolean isEmpty(boolean priority);

    @NotNull
    List<InternalEvent> poll(int count, boolean priority);
}
