/*
 * Shows a bottom sheet of actions for one family member and forwards the chosen action to a
 * presenter. onCreate builds the presenter around this fragment, and onViewCreated hands it the
 * member read from the "familyMemberExtra" argument. The view methods reach widgets through view,
 * so they take effect only once the layout exists. Each option's callback notifies the presenter
 * first, then navigates to a confirmation destination with this fragment's own arguments bundle.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymembermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import menu.adapter.MenuAdapter
import menu.adapter.MenuItem

class FamilyMemberMenuDialogFragment : BottomSheetDialogFragment(), FamilyMemberMenuView {
    /**
     * Assigned in onCreate; it is nullable, so option callbacks skip the presenter call when it is
     * absent.
     */
    var presenter: FamilyMemberMenuListener? = null

    override fun setMemberName(name: String?) {
        // Does nothing before the view exists; a null name leaves the label empty.
        view?.findViewById<AppCompatTextView>(R.id.tv_member_name)?.text = name
    }

    override fun showPendingInviteActions() {
        // Pending invites get two options, shown in list order with resend first and cancel
        // second; the forwarded arguments give each destination the same familyMemberExtra entry.
        showMenuOptions(
            listOf(
                MenuItem(
                    callback = {
                        presenter?.onResendInvite()
                        findNavController().navigate(R.id.resend_invite_confirmation_success, arguments, null)
                    },
                    title = getString(R.string.family_manage_members_bottom_sheet_reenviar),
                    icon = R.drawable.ic_resend_invite_20
                ),
                MenuItem(
                    callback = {
                        presenter?.onCancelInvite()
                        findNavController().navigate(R.id.cancel_invite_confirmation_success, arguments, null)
                    },
                    title = getString(R.string.family_manage_members_bottom_sheet_cancel),
                    icon = R.drawable.ic_remove_invite_20
                )
            )
        )
    }

    /**
     * Active members get a single removal option, built the same way as the invite options.
     */
    override fun showActiveMemberActions() {
        showMenuOptions(
            listOf(
                MenuItem(
                    callback = {
                        presenter?.onRemoveMember()
                        findNavController().navigate(R.id.removal_confirmation_success, arguments, null)
                    },
                    title = getString(R.string.family_manage_members_bottom_sheet_remove),
                    icon = R.drawable.ic_delete_grey_20
                )
            )
        )
    }

    fun showMenuOptions(options: List<MenuItem>) {
        // Each call installs a new adapter, so the list shows only the latest options instead of
        // adding to earlier ones.
        view?.findViewById<RecyclerView>(R.id.rv_options)?.apply {
            adapter = MenuAdapter(options)
            layoutManager = LinearLayoutManager(context)
        }
        view?.findViewById<RecyclerView>(R.id.rv_options)?.adapter?.notifyDataSetChanged()
    }

    val pendingRequests = mutableMapOf<Any, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A new presenter is built on every onCreate, so it always wraps the current fragment
        // instance.
        presenter = FamilyMemberMenuListenerImpl(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * super.onCreateView still runs, but its result is ignored and the menu layout is inflated
     * instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState)
            .run { inflater.inflate(R.layout.account_removal_menu, container, false) }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingRequests.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the parcelable are missing, the presenter is never given a member.
        arguments?.getParcelable<FamilyMemberItem>("familyMemberExtra")?.let {
            presenter?.onMemberSelected(it)
        }
    }
}
