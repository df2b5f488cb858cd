/*
 * Result wrapper: Success and ForceUpdate carry data, Error carries the failing Throwable.
 */
package com.selvoro.nativesdk.core

sealed class Resource<out T>  {

    data class Success<out T : Any?>(val data: T) : Resource<T>()

    data class Error<out T>(val throwable: Throwable) : Resource<T>()

    data class ForceUpdate<out T>(val data: T) : Resource<T>()
}
