/*
 * Two-case result type where Success carries L and Error carries R, and fold turns either case
 * into one value.
 */
package com.selvoro.globovendassdk.domain.model

sealed class Result<out L, out R> {

    data class Success<L>(val success: L): Result<L, Nothing>()
    data class Error<R>(val error: R): Result<Nothing, R>()

    /**
     * Runs exactly one callback, picked by case; the casts are unchecked because of erasure, yet
     * each case always holds its matching type.
     */
    fun <T> fold(successFunction: (L) -> T,
                 errorFunction: (R) -> T): T = when(this) {
        is Success<*> -> successFunction(success as L)
        is Error<*> -> errorFunction(error as R)
    }
}
