/*
 * Screen state as initial, loading, success with L or error with R; Nothing lets both objects fit
 * any pair.
 */
package com.selvoro.globovendassdk.domain.usecases

sealed class ViewStateDataFlow<out L, out R> {
    object Initial : ViewStateDataFlow<Nothing, Nothing>()
    object Loading : ViewStateDataFlow<Nothing, Nothing>()
    data class Success<out L>(val data: L) : ViewStateDataFlow<L, Nothing>()
    data class Error<out R>(val error: R) : ViewStateDataFlow<Nothing, R>()
}
