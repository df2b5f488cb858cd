/*
 * Shows the management screen for one family member: the child passed in the fragment arguments,
 * the family owner, the accessible products, an empty state and a leave action. onCreate builds
 * the presenter over an interactor with two token-backed requests, and onCreateView inflates the
 * layout and fills its static parts. onStart asks the presenter to remove the member by the
 * child's email, then calls clear. The six view callbacks (showLoading, hideLoading, showError,
 * showOwner, showProducts and showLeaveInfo) change visibility, text or click handlers in place,
 * and each does nothing once the view is gone. Navigation to the leave screen happens only from
 * the primary bottom action set in showLeaveInfo.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.membermanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.roundview.ImageListFragment
import app.ui2.DialogClickDispatcher
import com.selvoro.cartolafc.lineupview.view.footballfield.MultiActionClickListener
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.core.model.ObdeRixUser
import com.selvoro.obderix.connect.core.view.components.UserAvatarImageView
import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo
import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyOwner
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.model.FamilyProductListItem
import com.selvoro.obderix.connect.mobile.components.BottomAction
import compat.ContextColors
import app.family.FamilyLeaveValidationRequest
import app.family.FamilyMemberInfoRequest
import kotlinx.coroutines.launch
import ui.dialog.ClickDispatcher

class FamilyMemberManagementFragment : ImageListFragment(),
    FamilyMemberManagementView {
    /**
     * The presenter is set in onCreate and only ever called through safe calls, so any path that
     * runs before onCreate skips presenter work instead of crashing.
     */
    var presenter: FamilyMemberManagementHandler? = null
    /**
     * This is resolved lazily on first use, which is the first click on the leave action. At that
     * point the fragment manager and the nav_host_fragment must exist, or the non-null assertions
     * throw.
     */
    private val navController: NavController by lazy {
        NavHostFragment.findNavController(
            fragmentManager!!.findFragmentById(R.id.nav_host_fragment)!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val activity = requireActivity()
        // Each request gets its own ContextTokenAccessor over a fresh SharedTokenStore. The
        // presenter is assigned before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        presenter = FamilyMemberManagementPresenter(
            this,
            FamilyMemberManagementInteractor(
                FamilyMemberInfoRequest(ContextTokenAccessor(activity, SharedTokenStore())),
                FamilyLeaveValidationRequest(ContextTokenAccessor(activity, SharedTokenStore()))
            )
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's return value is ignored; the fragment's own inflated layout is the one
        // returned.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.family_member_management_fragment, container, false)
            .apply {
                val ownerAvatarUserImageView = findViewById<UserAvatarImageView>(R.id.tv_family_owner_avatar)
                // Binding the avatar to the view lifecycle's coroutine scope means its work is
                // cancelled when the view is destroyed, not when the fragment is.
                ownerAvatarUserImageView.scope = viewLifecycleOwner.lifecycleScope
                bindIcon(R.drawable.family_member_management_icon, this)

                // Child name and avatar are filled only when arguments exist and hold a
                // ObdeRixUser under CHILD_INFO_KEY; otherwise they keep their layout defaults.
                arguments?.run {
                    val childAvatarUserImageView =
                        findViewById<UserAvatarImageView>(R.id.tv_child_avatar)
                    childAvatarUserImageView.scope = viewLifecycleOwner.lifecycleScope

                    with(getParcelable<ObdeRixUser>(CHILD_INFO_KEY)) {
                        this?.let {
                            findViewById<AppCompatTextView>(R.id.tv_child_name).text = it.fullName
                            findViewById<UserAvatarImageView>(R.id.tv_child_avatar)
                                .imageUrl = it.photoURL.toString()
                            findViewById<UserAvatarImageView>(R.id.tv_child_avatar).text =
                                it.fullName
                        }
                    }
                }

                findViewById<BottomAction>(R.id.bottomActions)
                    .setUpScrollListenerForBottomShadow(findViewById<NestedScrollView>(R.id.scroll_view_family_members))
                // The empty state and both calls to action are set up only when the fragment has a
                // context; otherwise they keep their layout defaults.
                this@FamilyMemberManagementFragment.context?.let {
                    findViewById<ImageView>(R.id.iv_empty_state).setImageDrawable(
                        ContextColors.getDrawable(
                            it,
                            R.drawable.ui_ic_globo_id_illustration_family_add_members
                        )
                    )
                    findViewById<AppCompatTextView>(R.id.tv_empty_state_title).text =
                        this@FamilyMemberManagementFragment.getString(R.string.family_member_management_fragment_empty_state_title)
                    findViewById<AppCompatTextView>(R.id.tv_empty_state_body).text =
                        this@FamilyMemberManagementFragment.getString(R.string.family_member_management_fragment_empty_state_body)
                    // Both calls to action are forced visible here, whatever state the presenter
                    // reports later. Their clicks go through dispatchers that receive this
                    // fragment and the value 1.
                    findViewById<AppCompatButton>(R.id.cta_try_again).apply {
                        isVisible = true
                        text = this@FamilyMemberManagementFragment.getString(R.string.family_member_management_fragment_button_empty_state_text)
                        setOnClickListener(ClickDispatcher(this@FamilyMemberManagementFragment, 1))
                    }
                    findViewById<AppCompatTextView>(R.id.cta_leave).apply {
                        isVisible = true
                        text = this@FamilyMemberManagementFragment.getString(R.string.family_member_management_fragment_leave)
                        setOnClickListener(DialogClickDispatcher(this@FamilyMemberManagementFragment, 1))
                    }
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so removeMember is requested again each time the fragment
        // restarts. The coroutine is cancelled with the view. Nothing happens without arguments, a
        // presenter or a child under CHILD_INFO_KEY.
        viewLifecycleOwner.lifecycleScope.launch {
            arguments?.run {
                presenter?.run {
                    with(getParcelable<ObdeRixUser>(CHILD_INFO_KEY)) {
                        this?.run {
                            removeMember(this.email)
                        }
                    }
                }
            }
        }
        // launch returns without waiting for removeMember to finish, so clear is called while that
        // coroutine may still be running.
        presenter?.clear()
    }

    /**
     * This reveals the owner block that showLoading hides, and fills the owner's name and avatar.
     * It also reuses tv_family_list_item_title as the owner heading.
     */
    override fun showOwner(familyOwner: FamilyOwner) {
        view?.run {
            findViewById<ConstraintLayout>(R.id.cl_family_owner_info)?.isVisible = true

            findViewById<AppCompatTextView>(R.id.tv_family_list_item_title)?.isVisible = true
            findViewById<AppCompatTextView>(R.id.tv_family_owner_name)?.text = familyOwner.name
            findViewById<AppCompatTextView>(R.id.tv_family_list_item_title)?.text =
                getString(R.string.family_members_management_info_owner_family)
            findViewById<UserAvatarImageView>(R.id.tv_family_owner_avatar)?.imageUrl =
                familyOwner.picture.toString()
            findViewById<UserAvatarImageView>(R.id.tv_family_owner_avatar)?.text = familyOwner.name
        }
    }

    /**
     * Nothing is displayed here. The account name and product list are only captured in the click
     * listener, and a later call replaces that listener with the new data.
     */
    override fun showProducts(familyAccountName: String, familyProducts: List<FamilyProductListItem>) {
        view?.run {
            findViewById<TextView>(R.id.tv_accessible_products)?.apply {
                setOnClickListener(
                    MultiActionClickListener(
                        this@FamilyMemberManagementFragment,
                        1,
                        familyAccountName,
                        familyProducts
                    )
                )
            }
        }
    }

    /**
     * Starting a load also hides any earlier error and the owner block, so stale content is not
     * shown while loading.
     */
    override fun showLoading() {
        view?.run {
            findViewById<RelativeLayout>(R.id.rl_main_loading)?.isVisible = true
            findViewById<View>(R.id.rl_main_error)?.isVisible = false
            findViewById<ConstraintLayout>(R.id.cl_family_owner_info)?.isVisible = false
        }
    }

    /**
     * The loading overlay is left as it is; hideLoading must be called separately to clear it.
     */
    override fun showError() {
        view?.run {
            findViewById<View>(R.id.rl_main_error)?.isVisible = true
        }
    }

    override fun hideLoading() {
        view?.run {
            findViewById<RelativeLayout>(R.id.rl_main_loading)?.isVisible = false
        }
    }

    /**
     * Clicking the primary bottom action closes the presenter before navigating. The leave info is
     * carried in a Bundle under FAMILY_MEMBER_LEAVE_VALIDATION_KEY.
     */
    override fun showLeaveInfo(familyMemberLeaveInfo: FamilyMemberLeaveInfo) {
        view?.run {
            findViewById<BottomAction>(R.id.bottomActions)?.run {
                this.setPrimaryActionOnClickListener {
                    presenter?.close()
                    navController.navigate(
                        R.id.action_familyMemberManagementFragment_to_familyLeaveMemberFragment,
                        Bundle().apply {
                            putParcelable(FAMILY_MEMBER_LEAVE_VALIDATION_KEY, familyMemberLeaveInfo)
                        },
                        null
                    )
                }
            }
        }
    }

    /**
     * These are the argument key read for the child user and the key used to pass the leave info
     * to the leave destination.
     */
    private companion object {
        const val CHILD_INFO_KEY = "obdeRixUserExtra"
        const val FAMILY_MEMBER_LEAVE_VALIDATION_KEY = "familyLeaveMemberValidation"
    }
}
