package com.selvoro.obderix.connect.mobile.accountManagement.home

import androidx.fragment.app.Fragment

/**
 * Plain stand-in for the identity SDK's account-management home screen, which the first commit
 * lacks (a sign-in service's screen is not rebuilt): only the members the app's click listeners use.
 */
class HomeFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Retry shows the screen again by detaching and attaching it.
     */
    fun onRetry() {
        parentFragmentManager.beginTransaction().detach(this).attach(this).commit()
    }
}
