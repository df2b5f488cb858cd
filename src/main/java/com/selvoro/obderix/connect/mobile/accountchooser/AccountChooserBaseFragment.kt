package com.selvoro.obderix.connect.mobile.accountchooser

import android.view.View
import androidx.fragment.app.Fragment
import com.selvoro.obderix.connect.mobile.R

/**
 * Base of the account chooser's screens (profile management, the kid profile forms), written from
 * them: each drops its cached views with its view and has a back button that closes it.
 */
abstract class AccountChooserBaseFragment : Fragment() {

    abstract fun clearViewCache()

    /** The screen's back button (account_chooser_back_button in its layout) closes it. */
    fun setupBackButton(view: View) {
        view.findViewById<View>(R.id.account_chooser_back_button)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
