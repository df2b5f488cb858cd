/*
 * Adapts a plain function to a LiveData Observer, passing each changed value straight to it.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equal to any Observer adapter that wraps an equal function, so a wrapper built later still
     * matches this one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
