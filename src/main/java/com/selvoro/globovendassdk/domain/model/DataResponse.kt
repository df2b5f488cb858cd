/*
 * Holds an outcome as either a Success value of type L or an Error of type R, and fold maps either
 * case to one result type.
 */
package com.selvoro.globovendassdk.domain.model

sealed class DataResponse<out L, out R> {
    inline fun <T> fold(successFunction: (L) -> T, errorFunction: (R) -> T): T =
        when (this) {
            is Success<*> -> successFunction(this.success as L)
            is Error<*> -> errorFunction(this.error as R)
        }

    data class Success<L>(val success: L) : DataResponse<L, Nothing>()
    data class Error<R>(val error: R) : DataResponse<Nothing, R>()
}
