package com.selvoro.nativesdk.core.base

abstract class BaseRepository()  {
    /**
     * loadFromDb runs first; fetch runs only when shouldFetch accepts the stored value, and its
     * result is saved and returned.
     */
    suspend fun <T> networkBoundResource(saveCallResult: suspend (T) -> Unit, shouldFetch: (T?) -> Boolean, loadFromDb: suspend () -> T?, fetch: (suspend () -> T?)?): T? {
        val data: T? = loadFromDb()
        return  if (!shouldFetch(data)) {
            data
        } else {
            val fetchedData: T? = fetch?.invoke()
            fetchedData?.let { saveCallResult(it) }

            fetchedData
        }
    }
}
