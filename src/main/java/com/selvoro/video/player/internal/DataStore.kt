/*
 * Contract for saving, loading and deleting one stored value of type T.
 */
package com.selvoro.video.player.internal

internal interface DataStore<T: Any> {
    suspend fun save(data: T)
    suspend fun load(): T?
    suspend fun delete(): Boolean
}
