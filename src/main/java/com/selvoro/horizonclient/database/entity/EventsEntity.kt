package com.selvoro.horizonclient.database.entity

/**
 * A row of `events_table`: the event's id, the event itself as text, and whether it was saved to
 * the priority queue.
 */
data class EventsEntity(
    val id: String,
    val events: String,
    val validated: Boolean,
)
