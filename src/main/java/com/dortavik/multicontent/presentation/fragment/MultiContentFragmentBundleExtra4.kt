/*
 * Reads a String argument from the fragment on each call; the default is non-null, so the result
 * never is.
 */
package com.dortavik.multicontent.presentation.fragment

import androidx.fragment.app.Fragment

class MultiContentFragmentBundleExtra4(
    private val fragment: Fragment,
    private val defaultValue: String,
    private val key: String
) : Function0<String> {

    override operator fun invoke(): String {
        val arguments = fragment.arguments
        // A missing Bundle, a missing key or a wrong type all fall through to defaultValue.
        val value = if (arguments != null && arguments.containsKey(key)) arguments.get(key) as? String else null
        if (value != null) {
            return value
        }
        return defaultValue
    }
}
