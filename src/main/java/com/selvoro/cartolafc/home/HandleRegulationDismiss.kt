/*
 * Dismisses by setting the shared regulation dialog state to null.
 */
package com.selvoro.cartolafc.home

import androidx.compose.runtime.MutableState

class HandleRegulationDismiss(private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
