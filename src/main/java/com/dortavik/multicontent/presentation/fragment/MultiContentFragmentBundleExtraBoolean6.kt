/*
 * Fetches a Boolean under key from the fragment's arguments on every call, with defaultValue as
 * the fallback.
 */
package com.dortavik.multicontent.presentation.fragment

import androidx.fragment.app.Fragment

class MultiContentFragmentBundleExtraBoolean6(
    private val fragment: Fragment,
    private val defaultValue: Boolean,
    private val key: String
) : Function0<Boolean> {

    override operator fun invoke(): Boolean {
        val arguments = fragment.arguments
        // A null Bundle, an absent key or a non-Boolean value leaves value null, so defaultValue
        // is returned.
        val value = if (arguments != null && arguments.containsKey(key)) arguments.get(key) as? Boolean else null
        if (value != null) {
            return value
        }
        return defaultValue
    }
}
