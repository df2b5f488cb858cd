/*
 * A handler with the listener signature that addHandler takes; each invocation throws
 * NullPointerException, and the binding is not kept.
 */
package com.selvoro.globovendassdk.formulary.node

internal class BindingWithLambda(binding: Binding<Node, Any?>) : (String, Any?, Any?) -> Unit {
    override fun invoke(name: String, value: Any?, extra: Any?) {
        throw NullPointerException()
    }
}
