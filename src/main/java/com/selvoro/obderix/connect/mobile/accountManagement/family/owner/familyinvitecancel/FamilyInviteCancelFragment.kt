package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinvitecancel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.selvoro.obderix.connect.mobile.components.BottomAction
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import app.roundview.ImageListFragment
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import kotlinx.coroutines.launch
import family2.CancelInvite

class FamilyInviteCancelFragment : ImageListFragment(), FamilyInviteCancelView {

    // The views of R.layout.fragment_account_family_owner_family_cancel_invite.
    private val View.bottom_action get() = findViewById<BottomAction>(R.id.bottom_action)
    private val View.scroll_view get() = findViewById<NestedScrollView>(R.id.scroll_view)
    private val View.tv_family_owner_family_cancel_invite_text get() = findViewById<AppCompatTextView>(R.id.tv_family_owner_family_cancel_invite_text)
    private val View.layout_family_owner_invite_cancel_dialog get() = findViewById<View>(R.id.layout_family_owner_invite_cancel_dialog)
    private val View.layout_family_owner_loading get() = findViewById<View>(R.id.layout_family_owner_loading)
    private val View.layout_opened get() = findViewById<View>(R.id.layout_opened)
    private val View.iv_dialog_icon get() = findViewById<ImageView>(R.id.iv_dialog_icon)
    private val View.tv_dialog_title get() = findViewById<AppCompatTextView>(R.id.tv_dialog_title)
    private val View.tv_dialog_description get() = findViewById<AppCompatTextView>(R.id.tv_dialog_description)
    private val View.btn_dialog_ok get() = findViewById<AppCompatButton>(R.id.btn_dialog_ok)
    private val View.btn_dialog_cancel_invite_later get() = findViewById<AppCompatButton>(R.id.btn_dialog_cancel_invite_later)

    private var presenter: FamilyInviteCancelHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val context = requireActivity()
        presenter = FamilyInviteCancelPresenter(
            this,
            FamilyInviteCancelSubmitterImpl(
                CancelInvite(
                    ContextTokenAccessor(
                        context,
                        SharedTokenStore()
                    )
                )
            )
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_account_family_owner_family_cancel_invite, container, false)
        bindIcon(R.drawable.ui3_ic_plus, view)
        view.bottom_action.setUpScrollListenerForBottomShadow(view.scroll_view)
        // The member comes from the "familyMemberExtra" argument. If it is absent, no text is set
        // and the primary action gets no listener, but the secondary action still navigates back.
        val member: FamilyMemberItem? = arguments?.getParcelable(
            "familyMemberExtra"
        )
        member?.let { member ->
            inflateScreenText(view, member.email)
            view.bottom_action.setPrimaryActionOnClickListener {
                val memberId = member.id
                val memberEmail = member.email
                // The click does nothing unless both id and email are non-null.
                if (memberId != null && memberEmail != null) {
                    // This is tied to the view's lifecycle, so the request is cancelled when the
                    // view is destroyed, even if the fragment survives.
                    viewLifecycleOwner.lifecycleScope.launch {
                        presenter?.cancelMemberInvite(memberId, memberEmail)
                    }
                }
            }
        }
        view.bottom_action.setSecondActionOnClickListener {
            activity?.onBackPressed()
        }
        return view
    }

    private fun inflateScreenText(
        view: View,
        email: String?
    ) {
        // The email may be null, and String formatting renders a null argument as "null".
        view.tv_family_owner_family_cancel_invite_text.text =
            HtmlCompat.fromHtml(getString(R.string.utils_os_text_member_invite_success, email), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showMessage(email: String) {
        // After the view is gone, every view?. call is a no-op. Without a context, the dialog
        // container is still made visible but its contents are left unchanged.
        view?.layout_family_owner_invite_cancel_dialog?.visibility = View.VISIBLE
        context?.let { mContext ->
            view?.iv_dialog_icon?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ui3_img_person_check))
            view?.tv_dialog_title?.text = getString(R.string.utils_os_text_family_invite_cancelled)
            view?.tv_dialog_description?.text = HtmlCompat.fromHtml(getString(R.string.utils_os_text_family_plan_email_remove_screen,
                email), HtmlCompat.FROM_HTML_MODE_LEGACY)
            view?.btn_dialog_ok?.text = getString(
                R.string.utils_os_link_cancel)

            view?.btn_dialog_ok?.visibility = View.VISIBLE
            view?.btn_dialog_ok?.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun hideLoading() {
        view?.layout_family_owner_loading?.visibility = View.GONE
    }

    /**
     * This also hides the dialog and the opened layout. hideLoading only hides the loading overlay
     * and does not restore them.
     */
    override fun showLoading() {
        view?.layout_family_owner_loading?.visibility = View.VISIBLE
        view?.layout_family_owner_invite_cancel_dialog?.visibility = View.GONE
        view?.layout_opened?.visibility = View.GONE
    }

    @SuppressLint("StringFormatInvalid")
    override fun showConfirmDialog(
        inviteEmail: String,
        familyId: String
    ) {
        view?.layout_family_owner_invite_cancel_dialog?.visibility = View.VISIBLE
        context?.let { mContext ->
            view?.iv_dialog_icon?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ui3_img_question_mark))
            view?.tv_dialog_title?.text = getString(R.string.utils_os_text_family_cancel_invite_title)
            // The description is formatted with familyId, not inviteEmail.
            view?.tv_dialog_description?.text = HtmlCompat.fromHtml(getString(R.string.utils_os_text_family_cancel_invite_description,
                familyId), HtmlCompat.FROM_HTML_MODE_LEGACY)
            view?.btn_dialog_ok?.text = getString(
                R.string.utils_os_link_cancel_invite)
            view?.btn_dialog_ok?.visibility = View.VISIBLE
            // This replaces any earlier listener on btn_dialog_ok, including the one set in
            // showMessage, because a view holds a single click listener.
            view?.btn_dialog_ok?.setOnClickListener(
                InviteCancelClickListener(
                    this,
                    inviteEmail,
                    familyId
                )
            )
            view?.btn_dialog_cancel_invite_later?.visibility = View.VISIBLE
            view?.btn_dialog_cancel_invite_later?.text = getString(
                R.string.utils_os_link_cancel_invite_later)
            view?.btn_dialog_cancel_invite_later?.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
