package com.selvoro.globovendassdk.domain.usecases

/**
 * set takes a non-null R but execute returns R?, so callers must handle a null result.
 */
interface SingleUseCase<R> {
    suspend fun set(value: R)
    suspend fun execute(): R?
}
