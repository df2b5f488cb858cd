package com.selvoro.obderix.connect.mobile.accountchooser.base.form

import androidx.fragment.app.Fragment
import app.profile.form.ProfileFormValidator

/**
 * Base of the kid profile form screens (create, edit): the form's submit hands its
 * ProfileFormValidator to onFormSubmitted.
 */
abstract class CymeVioFormBaseFragment : Fragment() {

    abstract fun onFormSubmitted(profileForm: ProfileFormValidator)
}
