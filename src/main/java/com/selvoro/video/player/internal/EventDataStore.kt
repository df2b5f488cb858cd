/*
 * Stores event maps in a file and stamps each appended event with the clock time under TIME_KEY.
 * Reading returns only events at most CACHE_WINDOW hours old and empties the file. One Mutex
 * serialises both methods, so no load-modify-save or load-delete sequence interleaves with
 * another.
 */
package com.selvoro.video.player.internal

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit

internal class EventDataStore(
    context: Context,
    private val clock: () -> Long = ::andySystemClock,
    private val storage: DataStore<MutableList<MutableMap<String, String>>> =
        FileStorage(context, "ga-event-data.bin")
) {

    private val mutex = Mutex()

    suspend fun appendEvent(eventData: Map<String, String>) {
        mutex.withLock {
            // If nothing is stored yet, a fresh list is started.
            val currentEvents = storage.load() ?: mutableListOf()
            val eventWithTime = eventData.toMutableMap().apply {
                put(TIME_KEY, clock().toString())
            }
            currentEvents.add(eventWithTime)
            storage.save(currentEvents.toMutableList())
        }
    }

    // Returns the stored events that are still within the window and clears the storage.
    suspend fun readEvents(): List<Map<String, String>> {
        return mutex.withLock {
            val events = storage.load()
            // The storage is cleared before filtering, so stale events are discarded too.
            storage.delete()
            events
                ?.filter { isWithinWindow(it) }
                ?.onEach { it.remove(TIME_KEY) }
                ?: emptyList()
        }
    }

    /**
     * Events without a time are dropped. With the 4-hour window of 14,400,000 ms, an event exactly
     * that old is kept and one a millisecond older is not.
     */
    private fun isWithinWindow(eventData: Map<String, String>) =
        eventData[TIME_KEY]?.let { time ->
            clock() - time.toLong() <= TimeUnit.HOURS.toMillis(CACHE_WINDOW)
        } ?: false

    companion object {
        private const val TIME_KEY = "et"
        private const val CACHE_WINDOW = 4L
    }
}
