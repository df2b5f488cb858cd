package entity

import com.selvoro.horizonclient.model.InternalEvent

/**
 * An event waiting in the horizon client's in-memory queues, under the id its stored row has.
 */
class EventEntity(
    @JvmField val id: String,
    @JvmField val event: InternalEvent,
)
