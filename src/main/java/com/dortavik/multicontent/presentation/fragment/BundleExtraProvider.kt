/*
 * Reads an Int fragment argument by key; absent arguments, a missing key or a non-Int value yield
 * the default.
 */
package com.dortavik.multicontent.presentation.fragment

import androidx.fragment.app.Fragment

class BundleExtraProvider(
    private val fragment: Fragment,
    private val default: Int?,
    private val key: String
) : () -> Int? {
    override fun invoke(): Int? = fragment.arguments?.takeIf {
        it.containsKey(key)
    }?.run { get(key) as? Int } ?: default
}
