/*
 * Supplier that reads one fragment argument by key and falls back to a default value.
 */
package com.selvoro.architecture.extension

import androidx.fragment.app.Fragment

class BundleExtraLambda(private val fragment: Fragment,
                        private val defaultValue: Any?,
                        private val key: String) : () -> Any? {
    override fun invoke(): Any? {
        val bundle = fragment.arguments ?: return defaultValue
        // A key that is stored with a null value also yields defaultValue.
        return (if (bundle.containsKey(key)) bundle[key] else defaultValue) ?: defaultValue
    }

}
