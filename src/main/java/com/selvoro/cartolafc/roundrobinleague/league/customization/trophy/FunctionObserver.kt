/*
 * Adapts a plain Kotlin function into a lifecycle Observer that forwards each changed value to
 * that function.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
	override fun onChanged(value: T) {
		function(value)
	}

	/**
	 * Any Observer that is also a FunctionAdapter with the same delegate counts as equal, and
	 * hashCode uses that same function.
	 */
	override fun equals(other: Any?): Boolean {
		if (other is Observer<*> && other is FunctionAdapter) {
			return function == other.getFunctionDelegate()
		}
		return false
	}

	override fun hashCode(): Int = function.hashCode()

	override fun getFunctionDelegate(): Function<*> = function
}
