/*
 * Edits an existing kid profile. The shared kid form is filled in from the kid passed in the
 * fragment's arguments. Submitting hands the kid's identifier and the form to the presenter on the
 * view's lifecycle scope. onCreate builds the presenter with an interactor that calls
 * UpdateKidService using the context's stored tokens, and onStart reports the screen view through
 * it. The presenter's showSuccess and showForm calls are sent to other form methods, because this
 * view's names do not match the base form's.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.editkidprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.kids2.UpdateKidService
import app.profile.form.ProfileFormValidator
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.CymeVioFormBaseFragment
import com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import kotlinx.coroutines.launch

/**
 * The edit-kid-profile screen that ProfileManagementFragment's kid tap opens (written from its
 * callers, as CreateCymeVioFragment is written): the form starts with the tapped kid
 * ("accountChooserEditSelectedCymeVioExtra") and EditCymeVioPresenter updates it.
 */
class EditCymeVioFragment : CymeVioFormBaseFragment(), EditCymeVioView {

    var presenter: EditCymeVioListener? = null

    override val primaryActionTextRes: Int = R.string.action_edit_kid_profile

    private val kid: ProfileGridItemKid?
        get() = arguments?.getParcelable("accountChooserEditSelectedCymeVioExtra")

    override fun onFormSubmitted(profileForm: ProfileFormValidator) {
        presenter?.showError()
        // With no kid in the arguments there is nothing to update, so the submit stops after the
        // presenter's showError call.
        val obdeRix = kid?.obderix ?: return
        // lifecycleScope cancels the update if the view is destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.submitProfileEdition(obdeRix, profileForm)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is built before super.onCreate and before any view exists, so it is set by
        // the time onStart and the submit listener run.
        presenter = EditCymeVioPresenter(
            this,
            EditCymeVioInteractor(UpdateKidService(ContextTokenAccessor(requireContext(), SharedTokenStore())))
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base inflates the shared form and wires up the primary action; this override only
        // adds the header text and the kid's current values.
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        view.findViewById<AppCompatTextView>(R.id.profile_form_header_explanation)?.text =
            getString(R.string.edit_kid_profile_header_explanation_title)
        kid?.let { kid ->
            view.findViewById<EditText>(R.id.kid_profile_form_nickname).setText(kid.name)
            view.findViewById<EditText>(R.id.kid_profile_form_birthdate).setText(kid.birthdate)
            // The base creates the gender buttons from Gender labels, so the kid's gender is
            // matched against each button's text; if nothing matches, no button is checked.
            val genders = view.findViewById<RadioGroup>(R.id.kid_profile_form_gender)
            (0 until genders.childCount).map { genders.getChildAt(it) as RadioButton }
                .firstOrNull { it.text == kid.gender }?.isChecked = true
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        presenter?.showLoading()
    }

    /** The birthdate isn't a month and year (the presenter's showSuccess). */
    override fun showSuccess() = showInvalidBirthdateError()

    /** The update ended: the form's action is back. */
    override fun showForm() = super.showSuccess()

    /** The profile is updated: the screen closes. */
    override fun hideForm() {
        activity?.onBackPressed()
    }
}
