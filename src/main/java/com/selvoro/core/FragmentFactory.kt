package com.selvoro.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Makes a fragment from its class name, through the manager's own fragment factory.
 */
object FragmentFactory {
    fun create(fragmentManager: FragmentManager, className: String): Fragment =
        fragmentManager.fragmentFactory.instantiate(FragmentFactory::class.java.classLoader!!, className)
}
