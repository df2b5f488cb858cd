/*
 * Supplier that reads one extra from the activity's intent by key. It returns the default value
 * when the intent, its extras or the stored value is missing or null.
 */
package com.selvoro.architecture.extension

import android.app.Activity

class IntentExtraLambda(private val activity: Activity,
                        private val defaultValue: Any?,
                        private val key: String) : () -> Any? {
    override fun invoke(): Any? {
        val bundle = activity.intent?.extras ?: return defaultValue
        return (if (bundle.containsKey(key)) bundle[key] else defaultValue) ?: defaultValue
    }
}
