package com.dortavik.multicontent.core.util

/**
 * One step of a load: Loading or Refreshing while it runs, then Success with the data or Error
 * with the failure.
 */
sealed class Resource<out T> {

    object Loading : Resource<Nothing>()

    object Refreshing : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val error: Throwable) : Resource<Nothing>()
}
