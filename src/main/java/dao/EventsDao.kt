package dao

import com.selvoro.horizonclient.database.entity.EventsEntity

/**
 * The horizon client's stored events (`events_table`).
 */
interface EventsDao {
    fun getAll(): List<EventsEntity>

    fun insert(events: List<EventsEntity>)

    fun delete(ids: List<String>)
}
