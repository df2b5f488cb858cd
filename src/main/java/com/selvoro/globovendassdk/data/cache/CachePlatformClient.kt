/*
 * Lazily builds one shared Room database for the SDK, using double-checked locking so concurrent
 * first calls create it only once.
 */
package com.selvoro.globovendassdk.data.cache

import android.content.Context
import androidx.room.Room.databaseBuilder

internal object CachePlatformClient {

    /**
     * Volatile so a database stored by one thread is visible to others before they take the lock.
     */
    @Volatile
    private var INSTANCE: SalesDataBase? = null

    internal fun getDatabase(context: Context): SalesDataBase =
        INSTANCE ?: synchronized(this) {
            INSTANCE ?: databaseBuilder(
                context,
                SalesDataBase::class.java,
                "sales_globo_database"
            )
                .fallbackToDestructiveMigration()
                .build().also {
                    INSTANCE = it
                }
        }
}
