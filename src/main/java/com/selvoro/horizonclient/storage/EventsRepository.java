package com.selvoro.horizonclient.storage;

import com.selvoro.horizonclient.bus.PublishCallback;
import com.selvoro.horizonclient.model.InternalEvent;

import app.model.wrapper.ModelHolder;

import entity.EventEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.K_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.g_2;
import kotlinx.coroutines.internal.f_2;

import logging.DefaultLogger;
import logging.Logger;

import org.jetbrains.annotations.NotNull;

import provider.LoggerProvider;

import scheduling.IoDispatcher;

/**
 * Keeps events in two in-memory queues capped at maxEvents (8000). Removed ids go to a background
 * delete and new events to a background persist.
 */
public final class EventsRepository implements EventsStorage {

    @NotNull
    public final f_2 scope;

    @NotNull
    public final ConcurrentLinkedQueue<EventEntity> eventQueue;
    @NotNull
    public final ConcurrentLinkedQueue<EventEntity> fallbackQueue;
    public final int maxEvents = 8000;

    @NotNull
    public final ModelHolder database;
    public final Logger dispatcher;

    public EventsRepository(ModelHolder database) {
        DefaultLogger logger = LoggerProvider.logger;
        IoDispatcher dispatcherIO = Y_2.c;
        this.database = database;
        this.dispatcher = logger;
        scope = K_2.a(dispatcherIO);
        eventQueue = new ConcurrentLinkedQueue<>();
        fallbackQueue = new ConcurrentLinkedQueue<>();

        g_2.c(scope, null, null, new EventsRepository$recoverROOM$1(this, null), 3);
    }

    @Override
    public void save(@NotNull final InternalEvent[] events, final boolean priority, final PublishCallback callback) {
        ArrayList<String> eventIdsToRemove = new ArrayList<>();
        ConcurrentLinkedQueue<EventEntity> queue = priority ? eventQueue : fallbackQueue;
        InternalEvent[] newEvents;

        // A batch larger than the cap replaces the whole queue. Every queued id is marked for
        // deletion and only the first 8000 events of the batch are kept.
        if (events.length <= this.maxEvents) {
            newEvents = events;
        } else {
            for (EventEntity it : queue) {
                String hid = it.id;
                eventIdsToRemove.add(hid);
            }

            queue.clear();
            newEvents = ArraysKt.sliceArray(events, RangesKt.until(0, this.maxEvents));
        }

        // Drop the oldest queued events so the queue stays within maxEvents
        int elementToRemove = Math.max(0, queue.size() + newEvents.length - this.maxEvents);
        int index = 0;

        // Example: 7990 queued plus 20 new gives 10 removals from the head of the queue.
        while(index < elementToRemove) {
            EventEntity it = (EventEntity)queue.poll();
            // A concurrent poll can empty the queue first, so fewer ids than elementToRemove may
            // be collected.
            if (it != null) {
                eventIdsToRemove.add(it.id);
            }

            ++index;
        }

        // Both jobs are launched on every call, even when there is nothing to delete.
        g_2.c(this.scope, null, null, new EventsRepository$deleteEvents$1(this, eventIdsToRemove, null), 3);
        g_2.c(this.scope, null, null, new EventsRepository$persistROOM$1(newEvents, this, priority, callback, null), 3);
    }

    @Override
    public int count(boolean priority) {
        return priority ? this.eventQueue.size() : this.fallbackQueue.size();
    }

    @Override
    public boolean isEmpty(boolean priority) {
        return priority ? !eventQueue.isEmpty() : !fallbackQueue.isEmpty();
    }

    @Override
    @NotNull
    public List<InternalEvent> poll(int count, boolean priority) {
        // Takes up to count events from the head of the chosen queue; a count of zero or less
        // returns an empty list.
        Iterable<Integer> iterable = RangesKt.until(0, count);

        ArrayList<EventEntity> collection = new ArrayList<>();
        Iterator<Integer> iterator = iterable.iterator();

        while(iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();

            // Polled events leave the in-memory queue at once and are not returned again.
            EventEntity event = priority ? (EventEntity)eventQueue.poll() : (EventEntity)fallbackQueue.poll();

            if (event != null) {
                collection.add(event);
            }
        }

        ArrayList<Pair<String, InternalEvent>> listNullableGetPieces = new ArrayList<>(CollectionsKt.h(collection));

        for (EventEntity it : collection) {
            listNullableGetPieces.add(TuplesKt.to(it.id, it.event));
        }

        // Ids and events keep the same order, pair for pair.
        Pair<List<String>, List<InternalEvent>> unzip = CollectionsKt.unzip(listNullableGetPieces);
        List<String> ids = unzip.component1();
        List<InternalEvent> result = unzip.component2();

        g_2.c(this.scope, null, null, new EventsRepository$deleteEvents$1(this, ids, null), 3);

        return result;
    }
}
