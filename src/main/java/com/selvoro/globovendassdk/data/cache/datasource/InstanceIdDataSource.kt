/*
 * Saves and reads the instance id string. There is no withContext, so the blocking DAO calls run
 * on whatever dispatcher the caller uses.
 */
package com.selvoro.globovendassdk.data.cache.datasource

import com.selvoro.globovendassdk.data.cache.SalesDataBase
import com.selvoro.globovendassdk.data.cache.entity.InstanceIdEntity

internal class InstanceIdDataSource(
    private val database: SalesDataBase
) {

    /**
     * Always reads row id 0.
     */
    suspend fun getInstanceId(): String {
        return database.instanceIdDao().getInstanceId(0).instanceId
    }

    /**
     * REPLACE in the DAO makes this an overwrite of any earlier instance id under the same key.
     */
    suspend fun saveInstanceId(instanceId: String) {
        database.instanceIdDao().saveInstanceId(
            InstanceIdEntity(instanceId = instanceId)
        )
    }
}
