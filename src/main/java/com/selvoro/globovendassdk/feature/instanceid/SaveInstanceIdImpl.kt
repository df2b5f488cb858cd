/*
 * Gives the install a persistent random identifier and hands it to the instance id use case. Each
 * call starts a background coroutine that reads the id from a cache that never expires. If no id
 * is cached, it creates and stores a UUID, then reads it back, so later calls keep the same value.
 */
package com.selvoro.globovendassdk.feature.instanceid

import android.content.Context

import com.selvoro.globovendassdk.infrastructure.KoinInstance

import com.selvoro.globovendassdk.cache.Cache
import com.selvoro.globovendassdk.cache.ExpirationCachePolicy
import com.selvoro.globovendassdk.domain.model.InstanceId
import com.selvoro.globovendassdk.domain.usecases.InstanceIdUseCase

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject

internal class SaveInstanceIdImpl : KoinComponent {

    private val instanceIdUseCase: InstanceIdUseCase by inject()

    override fun getKoin(): Koin = KoinInstance.koin()

    internal fun saveInstanceId(context: Context) {
        // GlobalScope ties the work to no lifecycle, so saveInstanceId returns at once and the
        // caller gets no Job to wait on or cancel.
        GlobalScope.launch(Dispatchers.IO) {
            instanceIdUseCase.set(
                InstanceId(
                    run {
                        val cache: Cache =
                            Cache(context, ExpirationCachePolicy(ExpirationCachePolicy.ExpirationTime.NEVER))
                        // Generate and persist an id the first time none is cached
                        if (cache.retrieve(INSTANCE_ID, String::class.java) == null) {
                            cache.store(INSTANCE_ID, UUID.randomUUID().toString())
                        }

                        // The id is read back from the cache instead of reusing the freshly
                        // generated UUID, so each call passes on whatever value the cache holds.
                        cache.retrieve(INSTANCE_ID, String::class.java).orEmpty()
                    }
                )
            )
        }
    }

    companion object {
        private const val INSTANCE_ID = "INSTANCE_ID"

        @Volatile
        var instance: SaveInstanceIdImpl? = null
    }
}
