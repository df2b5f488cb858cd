/*
 * Supplies an IntegerValueStore on demand: each invoke looks it up through the Koin instance
 * reached from the given component.
 */
package com.selvoro.cartolafc.lineupview.view

import android.content.ComponentCallbacks
import com.selvoro.core.IntegerValueStore
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves IntegerValueStore from the Koin root scope.
class IntegerValueStoreInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any> {

    /**
     * Returned as Any, so callers must cast it; a null qualifier makes Koin resolve the
     * unqualified definition.
     */
    override fun invoke(): Any = callbacks.getKoin().get<IntegerValueStore>(qualifier, parameters)
}
