package com.selvoro.obderix.connect.mobile.accountchooser.base.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.profile.form.ProfileFormValidator
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.model.Gender

/**
 * Base of the kid profile form screens (create, edit): a nickname, a birthdate (MM/yyyy) and a
 * gender; the primary action, labelled primaryActionTextRes, hands the form's ProfileFormValidator
 * to onFormSubmitted. The view calls of the form's presenters are answered here (their names are
 * the presenters', each for the one case it calls it in).
 */
abstract class CymeVioFormBaseFragment : Fragment() {

    abstract val primaryActionTextRes: Int

    abstract fun onFormSubmitted(profileForm: ProfileFormValidator)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_kid_profile_form, container, false)
        val genders = view.findViewById<RadioGroup>(R.id.kid_profile_form_gender)
        Gender.values().forEach { gender ->
            genders.addView(RadioButton(inflater.context).apply { id = View.generateViewId(); text = gender.label })
        }
        view.findViewById<Button>(R.id.kid_profile_form_primary_action).apply {
            setText(primaryActionTextRes)
            setOnClickListener {
                nickname()?.error = null
                birthdate()?.error = null
                message(null)
                onFormSubmitted(ProfileFormValidator(nickname()?.text.toString(), birthdate()?.text.toString(), gender()))
            }
        }
        return view
    }

    private fun nickname() = view?.findViewById<EditText>(R.id.kid_profile_form_nickname)

    private fun birthdate() = view?.findViewById<EditText>(R.id.kid_profile_form_birthdate)

    private fun gender(): String =
        view?.findViewById<RadioGroup>(R.id.kid_profile_form_gender)?.let { group ->
            group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text?.toString()
        }.orEmpty()

    private fun message(text: Int?) {
        view?.findViewById<TextView>(R.id.kid_profile_form_message)?.apply {
            visibility = if (text == null) View.GONE else View.VISIBLE
            if (text != null) setText(text)
        }
    }

    /** The nickname's length is invalid. */
    open fun hideKeyboard() {
        nickname()?.error = getString(R.string.kid_profile_form_nickname_length_error)
    }

    /** The nickname holds other characters. */
    open fun showNameError() {
        nickname()?.error = getString(R.string.kid_profile_form_nickname_content_error)
    }

    /** The birthdate gives an age a kid profile can't have. */
    open fun showBirthdatePicker() {
        birthdate()?.error = getString(R.string.kid_profile_form_birthdate_age_error)
    }

    /** The birthdate isn't a month and year. */
    open fun showInvalidBirthdateError() {
        birthdate()?.error = getString(R.string.kid_profile_form_birthdate_error)
    }

    /** No gender is chosen. */
    open fun navigateBack() {
        message(R.string.kid_profile_form_gender_error)
    }

    /** The form is being sent. */
    open fun showError() {
        view?.findViewById<View>(R.id.kid_profile_form_progress)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.kid_profile_form_primary_action)?.isEnabled = false
    }

    /** The sending ended. */
    open fun showSuccess() {
        view?.findViewById<View>(R.id.kid_profile_form_progress)?.visibility = View.GONE
        view?.findViewById<View>(R.id.kid_profile_form_primary_action)?.isEnabled = true
    }

    /** The sending failed: the form keeps what was typed in and says so. */
    open fun showFormData(profileForm: ProfileFormValidator) {
        nickname()?.setText(profileForm.nickname)
        birthdate()?.setText(profileForm.birthdate)
        message(R.string.kid_profile_form_send_error)
    }
}
