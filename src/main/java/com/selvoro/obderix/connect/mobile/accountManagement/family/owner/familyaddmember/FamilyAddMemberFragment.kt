/*
 * Sends an invite for an email address and shows the outcome in one shared message panel on the
 * same screen. onCreate builds the presenter around a submitter, SendInvite and a token accessor.
 * onCreateView inflates the layout and wires the bottom buttons, and the primary button goes
 * through submitInvite to presenter.addMember. The presenter then calls back through the
 * FamilyAddMemberView methods. Those methods refill the panel's icon, title, email line, message
 * and two buttons, and switch visibility between the panel, the main container and the parent
 * layout.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyaddmember

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import compat.ContextColors
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.mobile.R
import family2.SendInvite
import com.selvoro.obderix.connect.mobile.components.BottomAction
import com.selvoro.obderix.connect.mobile.components.CustomEditText
import kotlinx.coroutines.launch
import app.roundview.ImageListFragment

class FamilyAddMemberFragment : ImageListFragment(), FamilyAddMemberView {

    // The views of R.layout.family_add_member_fragment, looked up in the fragment's current view.
    private val customEditTextEmail get() = view?.customEditTextEmail
    private val providerEmailErrorMessageContainer get() = view?.findViewById<View>(R.id.providerEmailErrorMessageContainer)
    private val fragmentParentLayout get() = view?.findViewById<View>(R.id.fragmentParentLayout)
    private val fragmentMainContainer get() = view?.findViewById<View>(R.id.fragmentMainContainer)
    private val providerEmailIcon get() = view?.findViewById<AppCompatImageView>(R.id.providerEmailIcon)
    private val providerEmailErrorTitle get() = view?.findViewById<AppCompatTextView>(R.id.providerEmailErrorTitle)
    private val providerEmailErrorEmail get() = view?.findViewById<AppCompatTextView>(R.id.providerEmailErrorEmail)
    private val providerEmailErrorMessage get() = view?.findViewById<AppCompatTextView>(R.id.providerEmailErrorMessage)
    private val providerEmailErrorAction get() = view?.findViewById<AppCompatTextView>(R.id.providerEmailErrorAction)
    private val providerEmailErrorOption get() = view?.findViewById<AppCompatTextView>(R.id.providerEmailErrorOption)
    /**
     * These extension versions search a given view. They are needed inside onCreateView, where the
     * fragment's own view is still null until the inflated view is returned.
     */
    private val View.customEditTextEmail get() = findViewById<CustomEditText>(R.id.customEditTextEmail)
    private val View.bottomAction get() = findViewById<BottomAction>(R.id.bottomAction)
    private val View.scrollView get() = findViewById<NestedScrollView>(R.id.scrollView)
    // CustomEditText's own layout names its input field editText.
    private val View.customEditTextInput get() = findViewById<AppCompatEditText>(R.id.editText)

    /**
     * Set in onCreate. While it is null, submitInvite launches a coroutine that does nothing.
     */
    var presenter: FamilyAddMemberCallback? = null

    override fun showSuccess() {
        // The success text goes into the email field's error slot, so it appears under the input
        // rather than in the panel.
        customEditTextEmail?.error = getString(R.string.family_add_member_success)
    }

    /**
     * The email argument is not passed on. showErrorDialog gets an empty string, so the inviter
     * line is hidden and the address only appears inside the message.
     */
    override fun showError(email: String) {
        showErrorDialog(
            "",
            getString(R.string.connect_title_error),
            getString(R.string.family_add_member_error_already_starter_message, email),
            getString(R.string.connect_dismiss_button_title)
        ) {
            // Dismissing this error hides the panel, shows the parent layout and empties the
            // input, ready for another address.
            providerEmailErrorMessageContainer?.visibility = View.GONE
            fragmentParentLayout?.visibility = View.VISIBLE
            customEditTextEmail?.run { customEditTextInput.text?.clear() }
        }

        // The panel is shown even when context is null and its contents were left unchanged.
        providerEmailErrorMessageContainer?.visibility = View.VISIBLE
    }

    /**
     * Try again resubmits the same address unchanged, and Cancel goes through dismiss.
     */
    override fun showInvalidEmail(email: String) {
        context?.let {
            providerEmailIcon?.setImageDrawable(ContextColors.getDrawable(it, R.drawable.ic_error))
            providerEmailErrorTitle?.text = getString(R.string.family_add_member_error_email_title)
            providerEmailErrorEmail?.visibility = View.GONE
            // A flags value of 0 is the legacy HTML parsing mode, so markup in the formatted
            // string is rendered.
            providerEmailErrorMessage?.text = HtmlCompat.fromHtml(
                getString(R.string.family_add_member_error_email_message, email),
                0
            )
            providerEmailErrorAction?.text = getString(R.string.connect_try_again_button_title)
            providerEmailErrorAction?.visibility = View.VISIBLE
            providerEmailErrorAction?.setOnClickListener {
                submitInvite(email)
            }

            providerEmailErrorOption?.visibility = View.VISIBLE
            providerEmailErrorOption?.text = getString(R.string.connect_cancel_button_title)
            providerEmailErrorOption?.setOnClickListener {
                dismiss()
            }
        }

        providerEmailErrorMessageContainer?.visibility = View.VISIBLE
    }

    /**
     * Unlike the error paths, this leaves the inviter line and the option button as an earlier
     * panel left them. Only the action button is reset, to OK, which dismisses.
     */
    override fun showMessage(message: String) {
        providerEmailErrorMessageContainer?.visibility = View.VISIBLE
        context?.let {
            providerEmailIcon?.setImageDrawable(ContextColors.getDrawable(it, R.drawable.ic_info))
            providerEmailErrorTitle?.text = getString(R.string.family_add_member_error_default_title)
            providerEmailErrorMessage?.text = HtmlCompat.fromHtml(
                getString(R.string.family_add_member_error_default_message, message),
                0
            )
            providerEmailErrorAction?.text = getString(R.string.connect_ok_button_title)
            providerEmailErrorAction?.visibility = View.VISIBLE
            providerEmailErrorAction?.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * The main container stays hidden until dismiss makes it visible again.
     */
    override fun showLoading() {
        fragmentMainContainer?.visibility = View.GONE
    }

    /**
     * This also hides the parent layout, whereas showError's dismiss handler shows it.
     */
    override fun dismiss() {
        fragmentMainContainer?.visibility = View.VISIBLE
        providerEmailErrorMessageContainer?.visibility = View.GONE
        fragmentParentLayout?.visibility = View.GONE
    }

    /**
     * Fills the panel but never makes it visible, so each caller sets the container's visibility
     * afterwards. An empty email hides the inviter line, though its text is still formatted with
     * the empty value.
     */
    fun showErrorDialog(
        email: String,
        title: String,
        message: String,
        optionText: String,
        actionClickListener: () -> Unit
    ) {
        context?.let {
            providerEmailIcon?.setImageDrawable(ContextColors.getDrawable(it, R.drawable.ic_error))
            providerEmailErrorTitle?.text = title
            providerEmailErrorEmail?.visibility = if (email.isEmpty()) View.GONE else View.VISIBLE
            providerEmailErrorEmail?.text = getString(R.string.family_add_member_error_inviter_message, email)
            providerEmailErrorMessage?.text = HtmlCompat.fromHtml(message, 0)
            providerEmailErrorAction?.text = optionText
            providerEmailErrorAction?.visibility = View.VISIBLE
            providerEmailErrorAction?.setOnClickListener {
                actionClickListener()
            }

            providerEmailErrorOption?.visibility = View.VISIBLE
            providerEmailErrorOption?.text = getString(R.string.connect_cancel_button_title)
            providerEmailErrorOption?.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * title is passed as showErrorDialog's first argument, so it fills the inviter line and hides
     * it when empty. The email is kept only for the Try again resubmission.
     */
    override fun fillFields(email: String, title: String, message: String) {
        showErrorDialog(
            title,
            getString(R.string.connect_title_error),
            message,
            getString(R.string.connect_try_again_button_title)
        ) {
            submitInvite(email)
        }

        providerEmailErrorMessageContainer?.visibility = View.VISIBLE
    }

    fun submitInvite(email: String) {
        // The coroutine is tied to the view's lifecycle and is cancelled when the view is
        // destroyed. Reading viewLifecycleOwner while no view exists throws.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.addMember(email)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is built before super.onCreate. requireActivity succeeds here because the
        // fragment is already attached by onCreate.
        presenter = FamilyAddMemberPresenter(
            view = this,
            submitter = FamilyAddMemberSubmitterImpl(
                SendInvite(
                    tokenAccessor = ContextTokenAccessor(
                        context = requireActivity(),
                        sharedStorage = SharedTokenStore()
                    )
                )
            )
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base result is not used. This fragment inflates its own layout without attaching it,
        // and returns that view.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.family_add_member_fragment, container, false)

        bindIcon(R.drawable.ic_obderix_logo, view)

        // Links the bottom bar's shadow to the scroll position of the scroll view.
        view.bottomAction.setUpScrollListenerForBottomShadow(view.scrollView)

        view.bottomAction.setPrimaryActionOnClickListener {
            // this.view is read at click time. If the view is gone, hiding the keyboard is
            // skipped, but the submit below still runs.
            this.view?.let { iView ->
                val inputMethodManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(iView.windowToken, 0)
            }
            // Reads the address from the inflated view captured by this closure, not through the
            // fragment's view property.
            submitInvite(view.customEditTextEmail.value)
        }

        view.bottomAction.setSecondActionOnClickListener {
            // The second action leaves the screen through the activity's back handling.
            activity?.onBackPressed()
        }

        return view
    }
}
