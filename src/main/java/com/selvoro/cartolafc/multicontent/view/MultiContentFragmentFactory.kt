package com.selvoro.cartolafc.multicontent.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.dortavik.multicontent.v2.presentation.MultiContentFragment
import multicontentstate.MultiContentItems

/**
 * Rebuilds the multi-content fragment, which takes the activity's listener, when the fragment
 * manager restores it after a recreation; other fragments are built as usual.
 */
class MultiContentFragmentFactory(
    private val activity: MultiContentActivity,
    private val items: MultiContentItems
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (className == MultiContentFragment::class.java.name) MultiContentFragment(activity.multiContentListener)
        else super.instantiate(classLoader, className)
}
