/*
 * Shows the screen where a family member confirms leaving an owner's family, and sends the leave
 * request. onCreate builds the chain of token accessor, request, submitter and presenter, with
 * this fragment as the presenter's view. onStart reads the FamilyMemberLeaveInfo argument, points
 * the primary action at the owner's id, and lets the presenter pick the header text. During a
 * submit the presenter calls the view methods below. They switch between loadingLayout,
 * contentLayout and closability, and end in either a success state or a retry state.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.selvoro.obderix.connect.core.view.components.HtmlTextView
import com.selvoro.obderix.connect.mobile.components.BottomAction
import androidx.lifecycle.lifecycleScope
import app.roundview.ImageListFragment
import app.family.FamilyLeaveMemberRequest
import compat.ContextColors
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo
import kotlinx.coroutines.launch

class FamilyMemberLeaveFragment :
  ImageListFragment(),
  FamilyMemberLeaveView {

    // The views of R.layout.fragment_family_member_leave.
    private val View.bottomAction get() = findViewById<BottomAction>(R.id.bottomAction)
    private val View.scrollView get() = findViewById<NestedScrollView>(R.id.scrollView)
    /**
     * This is the HtmlTextView that all four header methods (showTitle, showError,
     * showConfirmDialog, showLeaveDialog) write into through htmlText.
     */
    private val View.closeButtonDialog get() = findViewById<HtmlTextView>(R.id.closeButtonDialog)

    /**
     * This is null until onCreate runs. Every use goes through ?., so calls made before then do
     * nothing.
     */
    private var presenter: FamilyMemberLeaveHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is built before super.onCreate, so it already exists when the base class
        // starts its own lifecycle. The token accessor is given the hosting activity.
        presenter = FamilyMemberLeavePresenter(
            this,
            FamilyMemberLeaveSubmitterImpl(
                FamilyLeaveMemberRequest(ContextTokenAccessor(requireActivity(), SharedTokenStore()))
            )
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's view is not used. The inflated layout below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_family_member_leave, container, false)
        bindIcon(R.drawable.ic_ilustration_alert, view)
        // The bottom action bar follows scrollView's scroll position to decide on its shadow.
        view.bottomAction.setUpScrollListenerForBottomShadow(view.scrollView)
        // The secondary action goes back through the activity. The launch is tied to the view's
        // lifecycle.
        view.bottomAction.setSecondActionOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                activity?.onBackPressed()
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the primary listener and header are set again after each
        // return to the foreground. If the arguments or the "familyLeaveMemberValidation" entry
        // are missing, nothing here runs, and the primary action gets no listener from this
        // method.
        with(arguments) {
            this?.getParcelable<FamilyMemberLeaveInfo>("familyLeaveMemberValidation")?.let { familyMemberLeaveInfo ->
                view?.bottomAction?.setPrimaryActionOnClickListener {
                    // The owner's id, not the member's, is what gets submitted.
                    submitLeaveFamily(familyMemberLeaveInfo.owner.id)
                }
                presenter?.showLeaveInfo(familyMemberLeaveInfo)
            }
        }
    }

    /**
     * This is the success state, shown after a submit completes. It shows closability, hides
     * contentLayout, and swaps in the success illustration and closed texts. The primary action
     * becomes a close button that goes back. With no context, only the two visibility changes take
     * effect.
     */
    override fun close() {
        view?.findViewById<View>(R.id.closability)?.isVisible = true
        view?.let {
            with(it) {
                val bottomActionBar = findViewById<ConstraintLayout>(R.id.contentLayout)
                bottomActionBar?.isVisible = false
                val ctx = this@FamilyMemberLeaveFragment.context
                if (ctx != null) {
                    findViewById<ImageView>(R.id.imageView)?.setImageDrawable(
                        ContextColors.getDrawable(ctx, R.drawable.ic_success_illustration)
                    )
                    findViewById<AppCompatTextView>(R.id.textActionOne)?.text =
                        getString(R.string.family_member_leave_closed_title)
                    findViewById<AppCompatTextView>(R.id.textActionTwo)?.text =
                        getString(R.string.family_member_leave_closed_text)
                    findViewById<AppCompatButton>(R.id.primaryAction)?.text =
                        getString(R.string.action_close)
                    findViewById<AppCompatButton>(R.id.primaryAction)?.isVisible = true
                    findViewById<AppCompatButton>(R.id.primaryAction)?.setOnClickListener {
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    override fun showTitle(ownerName: String) {
        view?.closeButtonDialog?.htmlText =
            getString(R.string.family_member_leave_title, ownerName)
    }

    override fun showError(ownerName: String) {
        view?.closeButtonDialog?.htmlText =
            getString(R.string.family_member_leave_title_restricted, ownerName)
    }

    override fun showConfirmDialog(memberName: String?, ownerName: String) {
        view?.closeButtonDialog?.htmlText =
            getString(R.string.family_member_leave_confirm_dialog, ownerName, memberName)
    }

    override fun showLeaveDialog(memberName: String?, ownerName: String) {
        view?.closeButtonDialog?.htmlText =
            getString(R.string.family_member_leave_dialog, ownerName, memberName)
    }

    /**
     * This shows contentLayout and hides loadingLayout. The presenter calls it once a submit ends,
     * on success or failure, right before close or showMemberName.
     */
    override fun showLoading() {
        view?.let {
            with(it) {
                findViewById<ConstraintLayout>(R.id.contentLayout)?.isVisible = true
                findViewById<RelativeLayout>(R.id.loadingLayout)?.isVisible = false
            }
        }
    }

    /**
     * This shows loadingLayout and hides closability and contentLayout. The presenter calls it
     * before the request starts.
     */
    override fun hideLoading() {
        view?.let {
            with(it) {
                findViewById<RelativeLayout>(R.id.loadingLayout)?.isVisible = true
                findViewById<View>(R.id.closability)?.isVisible = false
                findViewById<ConstraintLayout>(R.id.contentLayout)?.isVisible = false
            }
        }
    }

    /**
     * This is the retry state after a failed submit. The layout changes match close, but with the
     * loading illustration and try-later texts. The primary action resubmits the received string,
     * which the presenter fills with the owner id. The secondary action becomes a visible cancel
     * that goes back.
     */
    override fun showMemberName(memberName: String) {
        view?.findViewById<View>(R.id.closability)?.isVisible = true
        view?.let {
            with(it) {
                val bottomActionBar = findViewById<ConstraintLayout>(R.id.contentLayout)
                bottomActionBar?.isVisible = false
                val ctx = this@FamilyMemberLeaveFragment.context
                if (ctx != null) {
                    findViewById<ImageView>(R.id.imageView)?.setImageDrawable(
                        ContextColors.getDrawable(ctx, R.drawable.ic_loading_illustration)
                    )
                    findViewById<AppCompatTextView>(R.id.textActionOne)?.text =
                        getString(R.string.family_member_leave_try_later_title)
                    findViewById<AppCompatTextView>(R.id.textActionTwo)?.text =
                        getString(R.string.family_member_leave_try_later_text)
                    findViewById<AppCompatButton>(R.id.primaryAction)?.text =
                        getString(R.string.global_try_again)
                    findViewById<AppCompatButton>(R.id.primaryAction)?.isVisible = true
                    findViewById<AppCompatButton>(R.id.primaryAction)
                        ?.setOnClickListener { submitLeaveFamily(memberName) }
                    findViewById<AppCompatTextView>(R.id.secondaryAction)?.isVisible = true
                    findViewById<AppCompatTextView>(R.id.secondaryAction)?.text =
                        getString(R.string.family_member_leave_submit_button_cancel_text)
                    findViewById<AppCompatTextView>(R.id.secondaryAction)
                        ?.setOnClickListener { activity?.onBackPressed() }
                }
            }
        }
    }

    /**
     * The view lifecycle scope cancels the suspend leave when the view is destroyed. The presenter
     * rethrows that cancellation, so no success or retry state is applied.
     */
    private fun submitLeaveFamily(ownerId: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.leave(ownerId)
        }
    }
}
