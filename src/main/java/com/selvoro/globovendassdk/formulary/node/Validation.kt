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

    /** Checks that answer later (the registration form's e-mail check): each gets the value and a ResultCallback. */
    @JvmField
    var validationListeners = setOf<(value: String, callback: ResultCallback) -> Unit>()

    /** Flags for the input listeners: 1 re-sends "validated" on each edit, 2 sends it on focus loss, 4 validates while typing. */
    var mode = 0
    val callback: (Boolean) -> Unit = {}
    val callbackSupplier by lazy {
        callback
    }

    /** How a validation listener gives its answer: false marks the node invalid, with the listener among its errors. */
    interface ResultCallback {
        fun onResult(valid: Boolean)
    }
}
