/*
 * Routes a click by its kind: kind 0 casts the fragment to DowngradeFriendsFragment, reports the
 * next step to its navigator and disables its next button, while any other kind casts it to
 * DeleteCymeVioConfirmationFragment and navigates onward, passing that fragment's arguments along.
 * A fragment of the wrong type for the kind fails the cast.
 */
package com.selvoro.cartolafc.downgrade.view.friends

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.selvoro.obderix.connect.mobile.accountchooser.deletekidprofileconfirmation.DeleteCymeVioConfirmationFragment

class DowngradeFriendsClickListener(
    val fragment: Fragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            NEXT_KIND -> {
                (fragment as DowngradeFriendsFragment).run {
                    navigator?.onNextClicked()
                    // The button is disabled even when navigator is null, so a second tap cannot
                    // repeat the call.
                    nextButton.isEnabled = false
                }
            }
            else -> {
                val confirmationFragment = fragment as DeleteCymeVioConfirmationFragment
                confirmationFragment.findNavController().navigate(R.id.action_originalProfileConfirmationFragment_to_teamSetupActivity, confirmationFragment.arguments, null)
            }
        }
    }

    companion object {
        private const val NEXT_KIND = 0
    }
}
