/*
 * Keeps an in-memory log of debug actions, newest first, and pushes a snapshot of the whole log to
 * a channel after each addition. Every record and on-event method builds or receives an action,
 * stamping the ones it builds with the injected clock, prepends it to actions, then sends
 * actions.toList(). debugActions exposes the channel as a flow that logs each list before passing
 * it on. Because receiveAsFlow fans out, each snapshot reaches only one collector.
 */
package com.welredor.android.debug

import android.util.Log
import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.onEach

internal class QueueingDebugAction(
    useBuffer: Boolean,
    private val clock: () -> Long
) : DebugEventListener, DebugActionSource {
    class LogTag

    val actions = ArrayDeque<DebugAction>(500)

    /**
     * Both branches use DROP_OLDEST, so send never suspends; unread older snapshots are discarded,
     * and with useBuffer up to 500 can wait.
     */
    val channel: Channel<List<DebugAction>> =
        if (useBuffer) Channel(capacity = 500, onBufferOverflow = BufferOverflow.DROP_OLDEST) else Channel(
            capacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    override val debugActions = channel.receiveAsFlow().onEach {
        Log.v(logTag, "Emitting actions list:\n" + it.toList().joinToString("\n"))
    }

    override suspend fun recordAdRequest(cohortsAttached: List<String>, provider: String) {
        val adRequest = AdRequest(provider, cohortsAttached, Date(clock()))
        // Copying with toList means later prepends cannot alter a snapshot already sent.
        actions.addFirst(adRequest)
        channel.send(actions.toList())
    }

    override suspend fun recordCohortUpdate(currentCohorts: List<String>) {
        val cohortUpdate = CohortUpdate(currentCohorts, Date(clock()))
        actions.addFirst(cohortUpdate)
        channel.send(actions.toList())
    }

    override suspend fun onEventsTracked(events: ArrayList<EventTracked>) {
        // One snapshot per event: two events send two lists, the second holding both.
        events.forEach {
            Log.v("$logTag", "Tracked event: $it")
            actions.addFirst(it)
            channel.send(actions.toList())
        }
    }

    override suspend fun onEventsPublished(events: ArrayList<EventPublished>) {
        events.forEach {
            Log.v("$logTag", "Published event: $it")
            actions.addFirst(it)
            channel.send(actions.toList())
        }
    }

    override suspend fun recordIdentification(
        alias: String,
        tag: String,
        priority: Int?,
        expiry: Date?,
        insertionResult: Identification.InsertionResult
    ) {
        val identification = Identification(tag, alias, expiry, priority, Date(clock()), insertionResult)
        actions.addFirst(identification)
        channel.send(actions.toList())
    }

    override suspend fun recordIdentificationPublished(
        alias: String,
        tag: String,
        priority: Int?,
        serverResponse: ServerResponse
    ) {
        val identificationPublished = IdentificationPublished(tag, alias, priority, Date(clock()), serverResponse)
        actions.addFirst(identificationPublished)
        channel.send(actions.toList())
    }

    companion object {
        /**
         * The declaring class of the nested LogTag is this class, so the tag is its simple name.
         */
        private val logTag = LogTag::class.java.declaringClass.simpleName
    }
}
