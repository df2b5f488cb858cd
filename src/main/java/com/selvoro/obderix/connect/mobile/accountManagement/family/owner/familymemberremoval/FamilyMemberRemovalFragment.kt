/*
 * Runs the screen that confirms and submits the removal of a family member, switching between a
 * loading layout, an info layout and a members layout as a presenter reports progress. onCreate
 * builds the presenter with an interactor over a RemoveMember call and a validation service, and
 * each of the two gets its own ContextTokenAccessor. onCreateView fills in the member's name and
 * e-mail from the "familyMemberExtra" argument and wires the bottom buttons. Every submission goes
 * through submitMemberRemoval, which launches the presenter call in the view's lifecycle scope.
 * onStart asks the presenter to resubmit for the same member on each start, and onDestroyView
 * clears the pendingRequests map.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymemberremoval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.roundview.ImageListFragment
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.core.view.components.HtmlTextView
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.selvoro.obderix.connect.mobile.components.BottomAction
import family2.RemoveFamilyMemberValidationService
import family2.RemoveMember
import kotlinx.coroutines.launch

class FamilyMemberRemovalFragment : ImageListFragment(), FamilyMemberRemovalView {
    /**
     * Set in onCreate; every call site uses ?., so a missing presenter turns submissions into
     * no-ops.
     */
    var presenter: FamilyMemberRemovalUseCase? = null

    override fun hideLoading() {
        // Puts the default removal description back into the message view.
        view?.findViewById<HtmlTextView>(R.id.tv_removal_message)?.htmlText = getString(R.string.family_manage_members_removal_description)
    }

    /**
     * Formats the error text with the given name as its argument.
     */
    override fun showRemovalError(name: String) {
        view?.findViewById<HtmlTextView>(R.id.tv_removal_message)?.htmlText =
            getString(
                R.string.family_manage_members_default_erro_message,
                name
            )
    }

    override fun showErrorMessage(name: String) {
        // The info layout becomes visible before the context check, so it shows even when the
        // widgets below are not filled in.
        view?.findViewById<View>(R.id.info_layout)?.isVisible = true

        // Icon, text and button updates run only while the fragment has a context.
        context?.let { ctx ->
            view?.findViewById<ImageView>(R.id.iv_icon)?.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx, R.drawable.ic_cross_color_wrong_member
                )
            )
            view?.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
                getString(R.string.family_manage_members_removal_error_title)
            view?.findViewById<AppCompatTextView>(R.id.tv_description)?.text =
                HtmlCompat.fromHtml(
                    getString(R.string.family_manage_members_removal_default_erro_message, name),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            view?.findViewById<AppCompatButton>(R.id.bt_action)?.text =
                getString(R.string.family_manage_members_removal_default_erro_action)
            view?.findViewById<AppCompatButton>(R.id.bt_action)?.isVisible = true
            // In the error state, the action button's only job is to go back.
            view?.findViewById<AppCompatButton>(R.id.bt_action)?.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun showLoading() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.isVisible = false
    }

    /**
     * onDestroyView also calls this, so pendingRequests is emptied whenever the view goes away.
     */
    override fun clearCache() {
        pendingRequests.clear()
    }

    override fun dismissDialog() {
        // Shows the loading layout and hides both content regions; showRemovalSuccess undoes the
        // loading and members-layout parts.
        view?.findViewById<RelativeLayout>(R.id.loading)?.isVisible = true
        view?.findViewById<View>(R.id.info_layout)?.isVisible = false
        view?.findViewById<ConstraintLayout>(R.id.manage_members_layout)?.isVisible = false
    }

    /**
     * Uses the same info layout as showErrorMessage but with a check icon and confirmation texts;
     * the e-mail fills in the description.
     */
    override fun showConfirmation(name: String, email: String) {
        view?.findViewById<View>(R.id.info_layout)?.isVisible = true

        context?.let { ctx ->
            view?.findViewById<ImageView>(R.id.iv_icon)?.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx, R.drawable.ic_check_color_wrong_member
                )
            )
            view?.findViewById<AppCompatTextView>(R.id.tv_title)?.text =
                getString(R.string.family_manage_members_removal_confirmation_title)
            view?.findViewById<AppCompatTextView>(R.id.tv_description)?.text =
                HtmlCompat.fromHtml(
                    getString(R.string.family_manage_members_removal_confirmation_description, email),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            view?.findViewById<AppCompatButton>(R.id.bt_action)?.text =
                getString(R.string.family_manage_members_removal_confirmation_action)
            view?.findViewById<AppCompatButton>(R.id.bt_action)?.isVisible = true
            // Confirming goes back through submitMemberRemoval, so its null checks and view-scoped
            // launch apply here too.
            view?.findViewById<AppCompatButton>(R.id.bt_action)?.setOnClickListener {
                submitMemberRemoval(name, email)
            }

            // The go-back link is made visible only here, as a way to leave the screen without
            // removing the member.
            view?.findViewById<AppCompatTextView>(R.id.tv_go_back)?.isVisible = true
            view?.findViewById<AppCompatTextView>(R.id.tv_go_back)?.text =
                getString(R.string.family_manage_members_removal_do_not_remove)

            view?.findViewById<AppCompatTextView>(R.id.tv_go_back)?.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun showRemovalSuccess() {
        view?.findViewById<RelativeLayout>(R.id.loading)?.isVisible = false
        view?.findViewById<ConstraintLayout>(R.id.manage_members_layout)?.isVisible = true
    }

    override fun closeScreen() {
        view?.findViewById<HtmlTextView>(R.id.tv_removal_message)?.htmlText = getString(R.string.family_manage_members_members_reload)
    }

    override fun showInfoMessage(name: String) {
        view?.findViewById<HtmlTextView>(R.id.tv_removal_message)?.htmlText = getString(R.string.family_manage_members_default_info_message, name)
    }

    val pendingRequests = mutableMapOf<Any, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireActivity throws if the fragment is not attached; the activity serves as the
        // context for both token accessors.
        val activity = this.requireActivity()
        presenter = FamilyMemberRemovalPresenter(
            this,
            FamilyMemberRemovalInteractor(
                RemoveMember(ContextTokenAccessor(activity, SharedTokenStore())),
                RemoveFamilyMemberValidationService(
                    ContextTokenAccessor(activity, SharedTokenStore())
                )
            )
        )

        // The presenter is assigned before super.onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState)
            .run {
                // super's view is ignored and this layout is inflated instead; bindIcon is applied
                // to it before the member data is filled in.
                inflater.inflate(R.layout.account_removal_fragment, container, false).apply {
                    bindIcon(R.drawable.ic_remove_invite_20, this)
                }.also { root ->
                    arguments
                        ?.getParcelable<FamilyMemberItem>("familyMemberExtra")
                        ?.also { member ->
                            root.findViewById<AppCompatTextView>(R.id.tv_family_member_name).text =
                                member.name
                            root.findViewById<AppCompatTextView>(R.id.tv_family_member_email).text =
                                member.email

                            // The primary action is wired only when the member argument exists,
                            // and it uses the member's id and e-mail.
                            root.findViewById<BottomAction>(R.id.bottom_shadow)
                                .setPrimaryActionOnClickListener {
                                    submitMemberRemoval(member.id, member.email)
                                }
                        }

                    // The scroll listener and the back action are set up whether or not the member
                    // argument exists.
                    root.findViewById<BottomAction>(R.id.bottom_shadow)
                        .setUpScrollListenerForBottomShadow(root.findViewById<NestedScrollView>(R.id.scroll_view))

                    root.findViewById<BottomAction>(R.id.bottom_shadow)
                        .setSecondActionOnClickListener {
                            activity?.onBackPressed()
                        }
                }
        }

    // Starts the removal only when both the member id and e-mail are known (also the click
    // listeners' form, with both known)
    fun submitMemberRemoval(memberId: String?, memberEmail: String?) {
        memberId?.let { id ->
            memberEmail?.let { email ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // The call runs in the view lifecycle scope, so it is cancelled when the view
                    // is destroyed; viewLifecycleOwner throws if no view exists at call time.
                    presenter?.submitMemberRemoval(id, email)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the presenter can be
        // asked to resubmit more than once for the same member.
        viewLifecycleOwner.lifecycleScope.launch {
            arguments?.getParcelable<FamilyMemberItem>("familyMemberExtra")?.let {
                presenter?.resubmitMemberRemoval(it.id, it.email)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {
        const val defaultCode = 0
    }
}
