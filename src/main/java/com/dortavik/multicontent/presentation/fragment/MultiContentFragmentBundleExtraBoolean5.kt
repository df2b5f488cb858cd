/*
 * Reads a Boolean argument from the fragment each time it is invoked and returns the default when
 * it is absent.
 */
package com.dortavik.multicontent.presentation.fragment

import androidx.fragment.app.Fragment

class MultiContentFragmentBundleExtraBoolean5(
    private val fragment: Fragment,
    private val defaultValue: Boolean,
    private val key: String
) : Function0<Boolean> {

    override operator fun invoke(): Boolean {
        val arguments = fragment.arguments
        // Because of the safe cast, a key holding the String "true" still gives the default.
        val value = if (arguments != null && arguments.containsKey(key)) arguments.get(key) as? Boolean else null
        if (value != null) {
            return value
        }
        return defaultValue
    }
}
