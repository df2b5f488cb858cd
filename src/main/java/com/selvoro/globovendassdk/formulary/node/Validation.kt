package com.selvoro.globovendassdk.formulary.node

/**
 * errors holds the failing validator functions themselves, kept in the order they failed.
 */
class Validation {
    var validator: ((value: String) -> Boolean)? = null
    val errors = linkedSetOf<Any>()

    var validators = setOf<(value: String) -> Boolean>()

    val validationListeners = setOf<(value: String, action: Any) -> Unit>()

    var errorCount = 0
    val callback: (Boolean) -> Unit = {}
    val callbackSupplier by lazy {
        callback
    }
}
