/*
 * Rule that starts its host activity only on request and then swaps the stored fragment into the
 * test container on the UI thread. It notifies an optional listener afterwards. launchFragment
 * must store the fragment before launching, because afterActivityLaunched reads it.
 */
package com.selvoro.cartolafc.basetest.rule

import android.support.test.rule.ActivityTestRule
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.selvoro.cartolafc.basetest.R

/**
 * The false launch flag keeps the activity from starting per test until launchFragment calls
 * launchActivity.
 */
abstract class AbstractFragmentTestRule<F : Fragment, C : FragmentActivity>(klass: Class<C>) : ActivityTestRule<C>(klass, true, false) {

    private lateinit var fragment: F
    private var listener: Listener<F>? = null

    fun launchFragment(fragment: F) {
        this.fragment = fragment
        launchActivity(null)
    }

    fun launchFragment(fragment: F, listener: Listener<F>) {
        this.fragment = fragment
        this.listener = listener
        launchActivity(null)
    }

    override fun afterActivityLaunched() {
        super.afterActivityLaunched()
        activity.runOnUiThread {
            val tag = fragment.javaClass.simpleName
            activity.supportFragmentManager.beginTransaction().apply {
                replace(R.id.activity_test_container, fragment, tag)
                // The commit is asynchronous, so the listener below may run before the fragment is
                // attached.
                commitAllowingStateLoss()
            }
            listener?.afterFragmentTransaction(fragment)
        }
    }

    interface Listener<F> {
        fun afterFragmentTransaction(fragment: F)
    }
}
