/*
 * Reads a String fragment argument on each call and falls back to the given default when none is
 * found.
 */
package com.dortavik.multicontent.presentation.fragment

import androidx.fragment.app.Fragment

class MultiContentFragmentBundleExtra2(
    private val fragment: Fragment,
    private val defaultValue: String?,
    private val key: String
) : Function0<String?> {

    override operator fun invoke(): String? {
        val arguments = fragment.arguments
        // A null Bundle, an absent key or a non-String value all give null here, so the default
        // wins.
        val value = if (arguments != null && arguments.containsKey(key)) arguments.get(key) as? String else null
        if (value != null) {
            return value
        }
        return defaultValue
    }
}
