package com.selvoro.nativesdk.core.base

abstract class BaseRepository()  {
    /**
     * Fetch runs first; loadFromDb runs only when shouldFetch accepts the fetched value, which is
     * then dropped.
     */
    suspend fun <T> networkBoundResource(saveCallResult: suspend (T) -> Unit, shouldFetch: (T?) -> Boolean, loadFromDb: suspend () -> T?, fetch: (suspend () -> T?)?): T? {
        val data: T? = fetch?.invoke()
        return  if (!shouldFetch(data)) {
            data
        } else {
            val dbData: T? = loadFromDb()
            dbData?.let { saveCallResult(it) }

            dbData
        }
    }
}
