/*
 * Provides two separate Room databases through Koin. One is the SalesDataBase, cached in this
 * object and built under a lock. The other is the core copy's database in its own file, wrapped
 * with a Gson instance into the CacheManagerRepository.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import androidx.room.Room
import com.google.gson.Gson
import com.selvoro.globovendassdk.core.data.cache.CacheManagerRepositoryImpl
import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.data.cache.SalesDataBase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object CacheDI {

    /**
     * Volatile makes a database written by one thread visible to others reading it without the
     * lock.
     */
    @Volatile
    private var database: SalesDataBase? = null

    val cacheModule = module {
        single<SalesDataBase> {
            val context = androidContext()
            // Double-checked locking: the unlocked check skips the lock once the database exists.
            // The second check inside the lock stops two racing threads from each building a Room
            // instance on the same file. The field lives on the object, so a reloaded module
            // reuses it.
            database ?: synchronized(this@CacheDI) {
                // Destructive fallback means that a schema version change with no migration drops
                // and recreates the tables, and the cached rows are lost.
                database ?: Room.databaseBuilder(
                    context,
                    SalesDataBase::class.java,
                    "sales_globo_database"
                ).fallbackToDestructiveMigration()
                    .build()
                    .also { database = it }
            }
        }

        // The older flow's cache (session, user, draft cart, eligibility, token, purchases): the
        // core copy's own Room database, in its own file.
        single<CacheManagerRepository> {
            // This database has no object-level guard, so it is built once per Koin container. Its
            // distinct file name keeps it apart from the database above.
            CacheManagerRepositoryImpl(
                Room.databaseBuilder(
                    androidContext(),
                    com.selvoro.globovendassdk.core.data.cache.SalesDataBase::class.java,
                    "sales_globo_core_database"
                ).fallbackToDestructiveMigration().build(),
                Gson()
            )
        }
    }
}
