/*
 * Contract for syncing params config and reading the resulting Params, which may be null.
 */
package com.selvoro.globovendassdk.domain.remote.repositories

import com.selvoro.globovendassdk.data.remote.model.Params

internal interface ParamsConfigRepository {
    suspend fun sync()

    fun getParams(): Params?
}
