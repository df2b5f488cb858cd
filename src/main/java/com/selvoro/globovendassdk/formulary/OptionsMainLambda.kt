/*
 * A callback over a FormularyState that does nothing when invoked.
 */
package com.selvoro.globovendassdk.formulary

internal object OptionsMainLambda : (FormularyState) -> Unit {
    override fun invoke(state: FormularyState) {
    }
}
