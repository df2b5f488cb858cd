/*
 * Drives a change-password screen whose ChangePasswordView callbacks a presenter uses to switch a
 * slide-view panel between success, failure and hidden states and to put error texts on the three
 * password fields. onCreate builds that presenter, which submits through a token-backed request,
 * before calling super. onCreateView fills the header from the "obdeRixUserExtra" user argument.
 * It also wires the bottom primary action: read the three fields, build a ChangePasswordForm, hand
 * it to changePassword, then hide the keyboard. changePassword calls the presenter's onCancel,
 * then runs save in a coroutine tied to the view lifecycle. Every callback reaches views through
 * view?, so it does nothing once the view is gone.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.changePassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import app.roundview.ImageListFragment
import account.password.ChangePasswordRequest

import com.selvoro.cartolafc.friends.search.view.list.DispatchClickListener
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.core.model.ObdeRixUser
import com.selvoro.obderix.connect.core.view.components.UserAvatarImageView
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.components.BottomAction
import com.selvoro.obderix.connect.mobile.components.CustomEditText

import changepassword.ChangePasswordForm

import kotlinx.coroutines.launch

import ui.listeners.ActionClickListener
import ui.listeners.ContractClickListener

class ChangePasswordFragment
    : ImageListFragment(), ChangePasswordView {
    // Null until onCreate; every use goes through ?. so calls before then are skipped.
    private var presenter: ChangePasswordHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireActivity returns here because onCreate runs only after the fragment is attached.
        presenter = ChangePasswordPresenter(
            view = this,
            formSubmitter = ChangePasswordSubmitterImpl(
                ChangePasswordRequest(tokenAccessor = ContextTokenAccessor(
                    context = requireActivity(), sharedStorage = SharedTokenStore()))))
        super.onCreate(savedInstanceState)
    }
    private val viewCache2 = LinkedHashMap<Int, View>()
    // Shows the slide-view panel with its icon and the error container hidden; showGeneralError
    // sets the same three views the opposite way.
    override fun showDialog() {
        view?.findViewById<RelativeLayout>(R.id.rl_dialog_slide_view)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.icon_slide_view)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.error_message_container)?.visibility = View.GONE
    }

    // Puts the slide-view panel into its success state. When context is null, only the icon is
    // made visible and the image, texts and button keep what they had.
    override fun close() {
        view?.findViewById<View>(R.id.icon_slide_view)?.visibility = View.VISIBLE
        context?.let { it ->
            view?.findViewById<ImageView>(R.id.image_slide_view)?.setImageDrawable(ContextCompat.getDrawable(it,
                R.drawable.gid_ic_password_success))
            view?.findViewById<AppCompatTextView>(R.id.title_slide_view)?.text =
                getString(R.string.change_password_success_title)
            view?.findViewById<AppCompatTextView>(R.id.description_slide_view)?.text =
                getString(R.string.change_password_success_description)
            view?.findViewById<AppCompatButton>(R.id.btn_slide_view)?.apply {
                text = getString(R.string.change_password_close)
                visibility = View.VISIBLE
                setOnClickListener(
                    ContractClickListener(this@ChangePasswordFragment, 2))
            }
        }
    }

    // Puts the slide-view panel into its failure state. The try-again listener is handed the
    // submitted form, and the forgot-password link is made visible with its own listener.
    override fun fillFields(panel: ChangePasswordForm) {
        view?.findViewById<View>(R.id.icon_slide_view)?.visibility = View.VISIBLE
        context?.let { it ->
            view?.findViewById<ImageView>(R.id.image_slide_view)?.setImageDrawable(ContextCompat.getDrawable(it,
                R.drawable.gid_ic_password_failure))
            view?.findViewById<AppCompatTextView>(R.id.title_slide_view)?.text =
                getString(R.string.change_password_error_title)
            view?.findViewById<AppCompatTextView>(R.id.description_slide_view)?.text =
                getString(R.string.change_password_problems_message)
            view?.findViewById<AppCompatButton>(R.id.btn_slide_view)?.apply {
                text = getString(R.string.change_password_try_again)
                visibility = View.VISIBLE
                setOnClickListener(DispatchClickListener(1, this@ChangePasswordFragment, panel))
            }

            view?.findViewById<AppCompatTextView>(R.id.forgotPasswordContainer)?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.change_password_forgot)
                setOnClickListener(
                    ActionClickListener(this@ChangePasswordFragment, 3))
            }

        }
    }

    // Sets the empty-field error on the current-password field; no other view is changed.
    override fun showLoading() {
        view?.findViewById<CustomEditText>(R.id.edit_text_current_password)?.error =
            getString(R.string.empty_password_field_error)
    }

    // Sets the minimum-length error on the new-password field.
    override fun hideLoading() {
        view?.findViewById<CustomEditText>(R.id.edit_text_new_password)?.error =
            getString(R.string.min_password_field_error)
    }

    // Sets the empty-field error on the new-password field.
    override fun showSuccess() {
        view?.findViewById<CustomEditText>(R.id.edit_text_new_password)?.error =
            getString(R.string.empty_password_field_error)
    }

    // Sets the change-password error text on the new-password field.
    override fun showFailure() {
        view?.findViewById<CustomEditText>(R.id.edit_text_new_password)?.error =
            getString(R.string.error_change_password)
    }

    // Sets the invalid-position error text on the new-password field.
    override fun showNewPasswordError() {
        view?.findViewById<CustomEditText>(R.id.edit_text_new_password)?.error =
            getString(R.string.error_change_password_invalid_position)
    }

    // Sets the passwords-differ error on the confirm-password field.
    override fun showConfirmError() {
        view?.findViewById<CustomEditText>(R.id.edit_text_confirm_password)?.error =
            getString(R.string.error_change_password_invalid_different_password)
    }

    // Sets the empty-field error on the confirm-password field.
    override fun showOldPasswordError() {
        view?.findViewById<CustomEditText>(R.id.edit_text_confirm_password)?.error =
            getString(R.string.empty_password_field_error)
    }


    // Hides the slide-view panel and its icon and shows the error container.
    override fun showGeneralError() {
        view?.findViewById<RelativeLayout>(R.id.rl_dialog_slide_view)?.visibility = View.GONE
        view?.findViewById<View>(R.id.icon_slide_view)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.error_message_container)?.visibility = View.VISIBLE
    }

    // Sets the invalid-old-password error on the current-password field; the keyboard itself is
    // hidden by the primary-action handler in onCreateView.
    override fun hideKeyboard() {
        view?.findViewById<CustomEditText>(R.id.edit_text_current_password)?.error =
            getString(R.string.error_form_old_password_invalid)
    }

    // Only hides the slide-view panel; the texts in the password fields are left as they are.
    override fun clearFields() {
        view?.findViewById<RelativeLayout>(R.id.rl_dialog_slide_view)?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is ignored; the layout inflated next is the one returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_change_password, container, false)
        bindIcon(R.drawable.gid_ic_change_password_header, root)

        // Without arguments, the avatar gets no scope and the title and avatar keep their layout
        // defaults. If the "obdeRixUserExtra" parcelable is missing, only the scope is set.
        arguments?.let { args ->
            root.findViewById<UserAvatarImageView>(R.id.user_avatar_image_view).scope =
                viewLifecycleOwner.lifecycleScope
            // Holds the whole user; when present, its full name fills the screen title and the
            // avatar's text, and its photo URL goes to the avatar.
            val name = args.getParcelable<ObdeRixUser>("obdeRixUserExtra")
            if (name != null) {
                root.findViewById<AppCompatTextView>(R.id.title_screen).text = name.fullName
                root.findViewById<UserAvatarImageView>(R.id.user_avatar_image_view).imageUrl =
                    name.photoURL.toString()
                root.findViewById<UserAvatarImageView>(R.id.user_avatar_image_view).text = name.fullName
            }
        }
        // Ties the bottom bar's shadow to scrolling of the slide-view scroller.
        root.findViewById<BottomAction>(R.id.bottom_action_view)
            .setUpScrollListenerForBottomShadow(root.findViewById<NestedScrollView>(R.id.scroller_slide_view))
        root.findViewById<BottomAction>(R.id.bottom_action_view).setPrimaryActionOnClickListener {

            // The field values are read when the button is tapped, not when the view is created.
            val oldPassword: String = root.findViewById<CustomEditText>(R.id.edit_text_current_password).value
            val newPassword: String = root.findViewById<CustomEditText>(R.id.edit_text_new_password).value
            val confirmPassword: String = root.findViewById<CustomEditText>(R.id.edit_text_confirm_password).value

            val formData = ChangePasswordForm(oldPassword = oldPassword, newPassword = newPassword,
                confirmPassword = confirmPassword)
            changePassword(formData)

            // Close Keyboard
            view?.run {
                val imm = this@ChangePasswordFragment.context
                    ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
        return root
    }

    // onCancel runs before save is started. Launching on the view lifecycle scope means leaving
    // the view cancels a save still in progress. viewLifecycleOwner throws if this is called while
    // the fragment has no view.
    fun changePassword(formData: ChangePasswordForm) {
        presenter?.onCancel()
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.save(formData)
        }
    }

    override fun clearCache() {
        // Empties viewCache2; onDestroyView calls this after super so the map keeps no views from
        // the destroyed hierarchy.
        viewCache2.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onStart() {
        super.onStart()
        // Forwards onStart to the presenter after the fragment has started; does nothing if the
        // presenter was never built.
        presenter?.onStart()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
