package com.selvoro.architecture

/**
 * The outcome of a data call: its data, the error that ended it, or still loading.
 */
sealed class DataResult<out T> {
    class Success<out T>(val data: T) : DataResult<T>()

    class Error<out T>(val throwable: Throwable?) : DataResult<T>()

    class Loading<out T> : DataResult<T>()
}
