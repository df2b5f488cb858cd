/*
 * Buffers InternalEvent objects in memory and mirrors them into a database table through
 * ModelHolder, with a priority flag choosing the lane. save makes room in the chosen queue and
 * hands deletion and insertion to separate coroutines. poll takes events off a queue head and
 * deletes their rows in the background. count and isEmpty read only the in-memory queues. Each
 * coroutine is launched independently on the IO dispatcher, so recovery, deletes and persists have
 * no fixed order among themselves.
 */
package com.selvoro.horizonclient.storage;

import com.selvoro.horizonclient.bus.PublishCallback;
import com.selvoro.horizonclient.model.InternalEvent;

import android.util.Base64;

import app.model.wrapper.ModelHolder;

import com.selvoro.horizonclient.Log.Logger;
import com.selvoro.horizonclient.database.entity.EventsEntity;
import com.selvoro.horizonclient.dependecy.DependencyInjection;

import entity.EventEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps events in two in-memory queues capped at maxEvents (8000). Removed ids go to a background
 * delete and new events to a background persist; the stored rows come back into the queues when the
 * repository is built.
 */
public final class EventsRepository implements EventsStorage {

    /**
     * One IO-dispatcher scope runs every background job, and this class never cancels it.
     */
    @NotNull
    public final CoroutineScope scope;

    /**
     * Lane for priority true; its rows are stored with the validated flag set to true.
     */
    @NotNull
    public final ConcurrentLinkedQueue<EventEntity> eventQueue;
    @NotNull
    public final ConcurrentLinkedQueue<EventEntity> fallbackQueue;
    /**
     * The cap applies to each queue separately, since save measures only the queue it writes to.
     */
    public final int maxEvents = 8000;

    @NotNull
    public final ModelHolder database;
    /**
     * Holds the Logger that receives every failure report from the background jobs.
     */
    public final Logger dispatcher;

    public EventsRepository(ModelHolder database) {
        Logger logger = DependencyInjection.INSTANCE.getLogger();
        CoroutineDispatcher dispatcherIO = Dispatchers.getIO();
        this.database = database;
        this.dispatcher = logger;
        scope = CoroutineScopeKt.CoroutineScope(dispatcherIO);
        eventQueue = new ConcurrentLinkedQueue<>();
        fallbackQueue = new ConcurrentLinkedQueue<>();

        // Recovery runs in the background, so the queues may still be filling after the
        // constructor returns.
        launch(this::recoverROOM);
    }

    @Override
    public void save(@NotNull final InternalEvent[] events, final boolean priority, final PublishCallback callback) {
        ArrayList<String> eventIdsToRemove = new ArrayList<>();
        ConcurrentLinkedQueue<EventEntity> queue = priority ? eventQueue : fallbackQueue;
        InternalEvent[] newEvents;

        // With 9000 events, every queued entry's id is scheduled for deletion, the queue is
        // cleared and only events 0 to 7999 are kept.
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

        // With 7990 queued and 20 arriving, 7990 + 20 - 8000 = 10, so the ten oldest entries are
        // polled and their rows deleted.
        while(index < elementToRemove) {
            EventEntity it = queue.poll();
            // poll can return null if another thread has emptied the queue in the meantime.
            if (it != null) {
                eventIdsToRemove.add(it.id);
            }

            ++index;
        }

        launch(() -> deleteEvents(eventIdsToRemove));
        // New events join the queue only inside persistROOM after the insert, so count does not
        // include them until that job finishes.
        launch(() -> persistROOM(newEvents, priority, callback));
    }

    @Override
    public int count(boolean priority) {
        return priority ? this.eventQueue.size() : this.fallbackQueue.size();
    }

    @Override
    public boolean isEmpty(boolean priority) {
        return priority ? eventQueue.isEmpty() : fallbackQueue.isEmpty();
    }

    @Override
    @NotNull
    public List<InternalEvent> poll(int count, boolean priority) {
        // The loop runs count times however many events remain. With 30 queued, poll(50) returns
        // 30, and a count of zero or less returns an empty list.
        Iterable<Integer> iterable = RangesKt.until(0, count);

        ArrayList<EventEntity> collection = new ArrayList<>();
        Iterator<Integer> iterator = iterable.iterator();

        while(iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();

            EventEntity event = priority ? eventQueue.poll() : fallbackQueue.poll();

            if (event != null) {
                collection.add(event);
            }
        }

        // Pairs are unzipped into parallel lists of ids and events in the same order.
        ArrayList<Pair<String, InternalEvent>> listNullableGetPieces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));

        for (EventEntity it : collection) {
            listNullableGetPieces.add(TuplesKt.to(it.id, it.event));
        }

        Pair<List<String>, List<InternalEvent>> unzip = CollectionsKt.unzip(listNullableGetPieces);
        List<String> ids = unzip.component1();
        List<InternalEvent> result = unzip.component2();

        // The rows are deleted as well, so once this returns the caller holds the only copy of
        // these events.
        launch(() -> deleteEvents(ids));

        return result;
    }

    private void launch(Runnable job) {
        // Each job passed here catches Throwable itself, so failures are logged instead of
        // escaping the coroutine.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
            job.run();
            return Unit.INSTANCE;
        });
    }

    /**
     * Puts the stored events back into the queue they were saved to.
     */
    private void recoverROOM() {
        try {
            // The try wraps the whole loop, so a row that fails to decode stops recovery of the
            // rows after it; earlier rows stay queued.
            for (EventsEntity row : database.model.getAll()) {
                EventEntity entity = new EventEntity(row.getId(), decode(row.getEvents()));
                (row.getValidated() ? eventQueue : fallbackQueue).add(entity);
            }
        } catch (Throwable e) {
            dispatcher.error("EventsRepository", "failed to recover events " + e.getMessage(), e);
        }
    }

    private void deleteEvents(List<String> ids) {
        if (ids.isEmpty()) {
            return;
        }
        try {
            database.model.delete(ids);
        } catch (Throwable e) {
            dispatcher.error("EventsRepository", "failed to delete events " + e.getMessage(), e);
        }
    }

    /**
     * Stores the events, then queues them; the callback hears the outcome.
     */
    private void persistROOM(InternalEvent[] events, boolean priority, PublishCallback callback) {
        ArrayList<EventsEntity> rows = new ArrayList<>(events.length);
        ArrayList<EventEntity> entities = new ArrayList<>(events.length);
        try {
            for (InternalEvent event : events) {
                // The same UUID keys the row and the queued entity, which lets deleteEvents remove
                // rows using ids taken from the queues.
                String id = event.getHorizonActionUUID();
                rows.add(new EventsEntity(id, encode(event), priority));
                entities.add(new EventEntity(id, event));
            }
            // On a failed insert nothing is queued and onError is called; the callback may be
            // null.
            database.model.insert(rows);
        } catch (Throwable e) {
            dispatcher.error("EventsRepository", "failed to persist events " + e.getMessage(), e);
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        (priority ? eventQueue : fallbackQueue).addAll(entities);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * writeObject throws NotSerializableException unless the event and all its fields are
     * serializable; NO_WRAP keeps the Base64 text on one line, and decode reads it back with the
     * same flag.
     */
    private static String encode(InternalEvent event) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(event);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static InternalEvent decode(String text) throws java.io.IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return (InternalEvent) in.readObject();
        }
    }
}
