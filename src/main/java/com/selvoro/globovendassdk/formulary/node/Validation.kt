package com.selvoro.globovendassdk.formulary.node

/**
 * errors holds the failing validator functions themselves, kept in the order they failed.
 */
class Validation {
    var validator: ((value: String) -> Boolean)? = null
    @JvmField
    val errors = linkedSetOf<Any>()

    @JvmField
    var validators = setOf<(value: String) -> Boolean>()

    @JvmField
    val validationListeners = setOf<(value: String, action: Any) -> Unit>()

    /** Flags for the input listeners: 1 re-sends "validated" on each edit, 2 sends it on focus loss, 4 validates while typing. */
    var mode = 0
    val callback: (Boolean) -> Unit = {}
    val callbackSupplier by lazy {
        callback
    }
}
