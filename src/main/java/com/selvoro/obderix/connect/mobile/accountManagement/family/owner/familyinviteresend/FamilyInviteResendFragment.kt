package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinviteresend

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import app.roundview.ImageListFragment
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import family2.ResendInvite
import kotlinx.coroutines.launch

/**
 * Shows the result of resending a family invite. The resend starts as soon as the view is created,
 * driven by the "familyMemberExtra" argument.
 */
class FamilyInviteResendFragment : ImageListFragment(), InviteResendView {

    companion object {
        const val INITIAL_STATE = 0
    }

    private var presenter: InviteResendRepository? = null

    /**
     * Emptied in onDestroyView so that no cached View references outlive the fragment's view.
     */
    private val viewCache2: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Every lookup is null-safe, so a call that arrives after the view is destroyed changes
     * nothing. Without a context, only the layout visibility is changed.
     */
    override fun showError(email : String){
        view?.findViewById<View>(R.id.action_result_layout)?.visibility =
            View.VISIBLE
        context?.let { context ->
            view?.findViewById<ImageView>(R.id.action_result_icon)
                ?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.icon_close_green
                    )
                )
            view?.findViewById<AppCompatTextView>(R.id.action_message)?.text =
                getString(R.string.family_invite_cancel_nok_message)
            // The email is formatted into the string before HTML parsing, so markup in the
            // resource is rendered around it.
            view?.findViewById<AppCompatTextView>(R.id.action_message_description)?.text =
                HtmlCompat.fromHtml(
                    getString(R.string.family_invite_resend_nok_message_description, email),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            view?.findViewById<AppCompatButton>(R.id.action_result_button_1)?.text =
                getString(R.string.family_invite_resend_nok_button_1)
            view?.findViewById<AppCompatButton>(R.id.action_result_button_1)?.visibility =
                View.VISIBLE
            // Here button 1 gets a back action, replacing any listener set by showResendSuccess.
            view?.findViewById<AppCompatButton>(R.id.action_result_button_1)
                ?.setOnClickListener(BackClickListener(this))
        }
    }

    override fun showLoading(){
        view?.findViewById<RelativeLayout>(R.id.loading_spinner_layout)?.visibility =
            View.GONE
    }

    override fun clearCache() {
        viewCache2.clear()
    }

    override fun hideLoading(){
        view?.findViewById<RelativeLayout>(R.id.loading_spinner_layout)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(R.id.action_result_layout)?.visibility =
            View.GONE
    }

    override fun showResendSuccess(inviteId: String, email: String){
        view?.findViewById<View>(R.id.action_result_layout)?.visibility =
            View.VISIBLE
        context?.let { context ->
            view?.findViewById<ImageView>(R.id.action_result_icon)
                ?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.icon_checked_green
                    )
                )
            view?.findViewById<AppCompatTextView>(R.id.action_message)?.text =
                getString(R.string.family_invite_resend_ok_message)
            view?.findViewById<AppCompatTextView>(R.id.action_message_description)?.text =
                HtmlCompat.fromHtml(
                    getString(R.string.family_invite_resend_ok_message_description, email),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            view?.findViewById<AppCompatButton>(R.id.action_result_button_1)?.text =
                getString(R.string.family_invite_resend_ok_button_1)
            view?.findViewById<AppCompatButton>(R.id.action_result_button_1)?.visibility =
                View.VISIBLE
            // Here button 1 is rebound to resend again with the same invite id and email.
            view?.findViewById<AppCompatButton>(R.id.action_result_button_1)
                ?.setOnClickListener(ResendInviteClickListener(this, inviteId, email))
            view?.findViewById<AppCompatTextView>(R.id.action_message_sub_description)?.visibility =
                View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.action_message_sub_description)?.text =
                getString(R.string.family_invite_resend_ok_sub_message_description)
            view?.findViewById<AppCompatTextView>(R.id.action_message_sub_description)
                ?.setOnClickListener(BackClickListener(this))
        }
    }

    /**
     * The presenter is built before super.onCreate, so it already exists when onCreateView
     * launches the resend. requireActivity throws if the fragment is not attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requireActivity().let {
            presenter = FamilyInviteResendPresenter(
                this,
                InviteResendUseCaseImpl(
                    ResendInvite(
                        ContextTokenAccessor(
                            it,
                            SharedTokenStore()
                        )
                    )
                )
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super.onCreateView is discarded, and this fragment's own inflated layout
        // is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.activity_payment_receipt, container, false);
        bindIcon(R.drawable.e_groups, view)

        // A request is sent only when the argument is present and both id and email are non-null.
        // Otherwise the screen stays as inflated.
        arguments?.run {
            (getParcelable<Parcelable>("familyMemberExtra") as FamilyMemberItem?)
                ?.run {
                    id?.let { memberId ->
                        email?.let { memberEmail ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                presenter?.sendInviteResend(memberId, memberEmail)
                            }
                        }
                    }
                }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }


}
