/*
 * Reads and stores the instance id through the cache repository, wrapping the raw id in
 * InstanceId.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.model.InstanceId
import com.selvoro.globovendassdk.domain.usecases.InstanceIdUseCase

class InstanceIdUseCaseImpl(
    private val repository: CacheManagerRepository
): InstanceIdUseCase {
    override suspend fun execute(): InstanceId? {
        val id = repository.getInstanceId()
        // The id is always wrapped, so execute never returns null even though its type allows it.
        return InstanceId(id)
    }

    override suspend fun set(value: InstanceId?) {
        value?.let { instanceId ->
            repository.saveInstanceId(instanceId.id)
        }
    }
}
