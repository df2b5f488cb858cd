package com.selvoro.globovendassdk.domain.usecases

/**
 * set takes R? and leaves a null to the implementer; execute returns R?, so callers must handle a null result.
 */
interface SingleUseCase<R> {
    suspend fun set(value: R?)
    suspend fun execute(): R?
}
