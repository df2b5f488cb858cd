package com.selvoro.horizonclient.storage

import com.selvoro.horizonclient.Log.Logger
import com.selvoro.horizonclient.model.Event
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.PriorityBlockingQueue

/**
 * Repository responsible to apply the strategy of a organize [Event] and persist then.
 *
 * This class was developed to work with Event.
 */
class EventsRepository(
    private val storage: Storage<Event>,
    private val maxEvents: Int,
    private val logger: Logger? = null
) {

    private val events: Queue<Event> = ConcurrentLinkedQueue()

    init {
        // Loads stored events at construction, so events saved by an earlier instance are queued
        // before the first register.
        recover()
    }

    /**
     * Register new <code>Event</code> into the queue.
     * This action will control the maximum of [Event].
     *
     * @param actionsToPersist varargs of [Event] to be register.
     */
    fun register(vararg actionsToPersist: Event) {
        // Appends the new ones, then drops head (oldest) events until the size is at most
        // maxEvents.
        events.addAll(actionsToPersist)
        while (events.size > maxEvents) {
            events.poll() ?: break
        }
        // The whole queue is written after every change, so storage mirrors the in-memory queue.
        persist(events)
    }

    /**
     * Recover the next list of [Event] available, the limit is used to define the size of the page.
     *
     * @param limit number of [Event].
     * @return a list of [Event].
     */
    fun nextAvailableActions(limit: Int): List<Event> {
        val list: MutableList<Event> = ArrayList()
        // Polls limit times even after the queue empties; nulls are skipped, so the list can be
        // shorter than limit, and is empty when limit is zero or negative.
        for (i in 0 until limit) {
            val event = events.poll()
            if (event != null) {
                list.add(event)
            }
        }
        // Persisting after polling keeps handed-out events from being recovered again.
        persist(events)
        return list
    }

    /**
     * Has available metrics to be sent.
     *
     * @return <code>true</code> if exist metrics to be sent or <code>false</code> otherwise.
     */
    fun hasAvailableActions(): Boolean {
        return events.isNotEmpty()
    }

    /**
     * Getting events as List<Event>
     */
    fun asList(): List<Event> {
        // Returns a copy, so callers can't change the queue through it.
        return ArrayList(events)
    }

    /**
     * Saves the given queue in the storage, logging any failure.
     */
    internal fun persist(events: Queue<Event>): Unit? = try {
        // Failures are logged and swallowed; the result is then null or Unit, never an exception.
        storage.persist(events)
    } catch (throwable: Throwable) {
        logger?.error(tag, "failed to persists $events in the internal storage ${throwable.message}.", throwable)
    }

    /**
     * The current queue size.
     *
     * @return the current queue size.
     */
    fun size(): Int = events.size

    /**
     * Replaces the queue content with the events saved in the storage, logging any failure.
     */
    internal fun recover(): Any? = try {
        // Building the queue first means a failure here, from storage or from ordering the events,
        // leaves the current queue untouched, because clear runs only afterwards.
        val priorityEvents: Queue<Event> = PriorityBlockingQueue(storage.recover())
        events.clear()
        events.addAll(priorityEvents)
    } catch (throwable: Throwable) {
        logger?.error(tag, "Failed to recover events from storage ${throwable.message}.", throwable)
    }

    companion object {
        private const val tag = "EventsRepository"
    }
}
