package com.selvoro.horizonclient.database

import androidx.room.RoomDatabase
import dao.EventsDao

/**
 * The horizon client's own Room database: one table of events waiting to be sent. Room builds
 * [HorizonRoomDatabase_Impl] for it.
 */
abstract class HorizonRoomDatabase : RoomDatabase() {
    abstract fun getEventsDao(): EventsDao
}
