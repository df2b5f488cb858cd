/*
 * Declares the Room database that holds seven entity tables, with one DAO accessor per table. Room
 * generates the implementation. CachePlatformClient builds the single instance, and each data
 * source reaches its table through the matching accessor.
 */
package com.selvoro.globovendassdk.data.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import com.selvoro.globovendassdk.data.cache.dao.AuthenticateUserDao
import com.selvoro.globovendassdk.data.cache.dao.BasketDao
import com.selvoro.globovendassdk.data.cache.dao.DraftCartCartDao
import com.selvoro.globovendassdk.data.cache.dao.InstanceIdDao
import com.selvoro.globovendassdk.data.cache.dao.PurchaseDao
import com.selvoro.globovendassdk.data.cache.dao.SessionDao
import com.selvoro.globovendassdk.data.cache.dao.TokenDao
import com.selvoro.globovendassdk.data.cache.entity.AuthenticateUserEntity
import com.selvoro.globovendassdk.data.cache.entity.BasketEntity
import com.selvoro.globovendassdk.data.cache.entity.DraftCartCartEntity
import com.selvoro.globovendassdk.data.cache.entity.InstanceIdEntity
import com.selvoro.globovendassdk.data.cache.entity.PurchaseEntity
import com.selvoro.globovendassdk.data.cache.entity.SessionEntity
import com.selvoro.globovendassdk.data.cache.entity.TokenEntity

/**
 * Version 1 with exportSchema false means Room writes no schema file. Changing any entity needs a
 * version bump, and the destructive fallback in CachePlatformClient then wipes all tables.
 */
@Database(
    entities = [
        AuthenticateUserEntity::class,
        TokenEntity::class,
        SessionEntity::class,
        BasketEntity::class,
        PurchaseEntity::class,
        InstanceIdEntity::class,
        DraftCartCartEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class SalesDataBase : RoomDatabase() {
    abstract fun authenticateUserDao(): AuthenticateUserDao
    abstract fun tokenDao(): TokenDao
    abstract fun sessionDao(): SessionDao
    /**
     * Despite its name, this returns the BasketDao. BasketDataSource reads and writes the basket
     * table through it.
     */
    abstract fun preCheckoutResponseDao(): BasketDao
    abstract fun purchaseDao(): PurchaseDao
    abstract fun instanceIdDao(): InstanceIdDao
    abstract fun draftCartCartDao(): DraftCartCartDao
}
