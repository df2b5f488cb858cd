/*
 * An action that does nothing when invoked.
 */
package com.selvoro.globovendassdk.formulary.node.renderer

internal object TextNodeRendererParseTextCall1 : () -> Unit {
    override fun invoke() {
    }
}
