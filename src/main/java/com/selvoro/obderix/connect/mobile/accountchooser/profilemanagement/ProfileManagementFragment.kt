/*
 * Shows the kid profiles passed in the fragment's arguments as a centred flex grid, and opens the
 * edit screen for a tapped profile. onCreateView reads the parcelable list from the arguments.
 * Only when that list is present does it make the scroll parent visible and attach the adapter and
 * layout manager; otherwise the inflated layout is returned as it is. Taps come back through
 * onProfileClick, which adds the chosen kid to the same arguments bundle and passes that bundle as
 * the navigation arguments.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.profilemanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.obderix.connect.mobile.accountchooser.AccountChooserBaseFragment
import com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import profilegrid.ProfileClickListener
import profilegrid.ProfileGridAdapter

class ProfileManagementFragment : AccountChooserBaseFragment(), ProfileClickListener {

    // Cached views
    private val cachedKidViews = mutableMapOf<Any, Any>()

    /**
     * Stays null unless the arguments carry the profile list, because it is only created in that
     * case.
     */
    private var adapter: ProfileGridAdapter? = null

    override fun clearViewCache() {
        cachedKidViews.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called for the base class's side effects; its returned view is ignored and this
        // fragment's own layout is used instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment must return an unattached view, which the
        // container attaches itself.
        val view: View = inflater.inflate(
            R.layout.fragment_profile_management,
            container,
            false
        )

        this.setupBackButton(view)

        arguments?.run {
            // Inside this run, this is the kid list, so the adapter gets the list as its data and
            // the fragment as its click listener.
            getParcelableArrayList<ProfileGridItemKid>("accountChooserKidProfilesExtra")?.run {
                val layoutParent: NestedScrollView? =
                    view.findViewById(R.id.fragment_profile_management_parent)
                layoutParent?.visibility = View.VISIBLE

                this@ProfileManagementFragment.adapter = ProfileGridAdapter(
                    this,
                    this@ProfileManagementFragment
                )

                // Places profiles in rows, with each row centred horizontally and items centred
                // across the row.
                val layoutManager = FlexboxLayoutManager(requireContext()).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.CENTER
                    alignItems = AlignItems.CENTER
                }

                with(view.findViewById<RecyclerView>(R.id.fragment_profile_management_recycler_view)) {
                    // The safe calls mean that a missing recycler view leaves the grid unset
                    // without throwing.
                    this?.layoutManager = layoutManager
                    this?.adapter = this@ProfileManagementFragment.adapter
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        this.clearViewCache()
    }

    // ProfileClickListener
    override fun onProfileClick(kid: ProfileGridItemKid) {
        // Does nothing when the fragment has no arguments. The bundle is changed in place, so a
        // later tap overwrites the same key.
        this.arguments?.run {
            putParcelable(
                "accountChooserEditSelectedCymeVioExtra",
                kid
            )

            // Passes the fragment's own arguments bundle, so the destination receives every extra
            // this screen got plus the selected kid; null NavOptions leave the action's defaults
            // in effect.
            findNavController().navigate(
                R.id.action_profile_management_fragment_to_edit_kid_profile_fragment,
                this,
                null
            )
        }
    }
}
