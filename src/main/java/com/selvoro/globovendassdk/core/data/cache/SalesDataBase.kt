/*
 * Room database definition that registers the eight cached entity classes as tables and exposes
 * eight abstract DAO accessors, whose implementations Room generates at compile time.
 */
package com.selvoro.globovendassdk.core.data.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import com.selvoro.globovendassdk.core.data.cache.dao.AuthenticateUserDao
import com.selvoro.globovendassdk.core.data.cache.dao.DraftCartCartDao
import com.selvoro.globovendassdk.core.data.cache.dao.EligibleDao
import com.selvoro.globovendassdk.core.data.cache.dao.InstanceIdDao
import com.selvoro.globovendassdk.core.data.cache.dao.PreCheckoutResponseDao
import com.selvoro.globovendassdk.core.data.cache.dao.PurchaseDao
import com.selvoro.globovendassdk.core.data.cache.dao.SessionDao
import com.selvoro.globovendassdk.core.data.cache.dao.TokenDao
import com.selvoro.globovendassdk.core.data.cache.entity.AuthenticateUserEntity
import com.selvoro.globovendassdk.core.data.cache.entity.DraftCartCartEntity
import com.selvoro.globovendassdk.core.data.cache.entity.EligibleEntity
import com.selvoro.globovendassdk.core.data.cache.entity.InstanceIdEntity
import com.selvoro.globovendassdk.core.data.cache.entity.PreCheckoutResponseEntity
import com.selvoro.globovendassdk.core.data.cache.entity.PurchaseEntity
import com.selvoro.globovendassdk.core.data.cache.entity.SessionEntity
import com.selvoro.globovendassdk.core.data.cache.entity.TokenEntity

/**
 * The schema version is 1. If any listed entity's columns change without a version bump and a
 * migration (or a destructive fallback set up where the database is built), Room fails when it
 * opens an existing database file.
 */
@Database(
    entities = [
        AuthenticateUserEntity::class,
        SessionEntity::class,
        InstanceIdEntity::class,
        DraftCartCartEntity::class,
        EligibleEntity::class,
        TokenEntity::class,
        PurchaseEntity::class,
        PreCheckoutResponseEntity::class
   ],
    version = 1
)
/**
 * Instances come from a Room database builder, and each accessor returns a generated DAO bound to
 * this database.
 */
internal abstract class SalesDataBase : RoomDatabase() {

    abstract fun authenticateUserDao(): AuthenticateUserDao
    abstract fun sessionDao(): SessionDao
    abstract fun instanceIdDao(): InstanceIdDao
    abstract fun draftCartCartDao(): DraftCartCartDao
    abstract fun eligibleDao(): EligibleDao
    abstract fun tokenDao(): TokenDao
    abstract fun purchaseDao(): PurchaseDao
    abstract fun preCheckoutResponseDao(): PreCheckoutResponseDao
}
