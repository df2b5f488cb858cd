/*
 * Shows the shared profile form for creating a kid profile and forwards its events to a presenter
 * it builds itself. onCreate wires that presenter to a creator backed by a token-aware
 * CreateKidService. Submits go to the presenter inside the view lifecycle scope, and hideForm
 * closes the screen through the back action.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.createkidprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.profile.form.ProfileFormValidator
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.accountchooser.base.form.CymeVioFormBaseFragment
import kids.CreateKidService
import kotlinx.coroutines.launch

class CreateCymeVioFragment : CymeVioFormBaseFragment(), CreateCymeVioView {

    var presenter: CreateCymeVioListener? = null

    override val primaryActionTextRes: Int = R.string.action_create_kid_profile

    override fun onFormSubmitted(profileForm: ProfileFormValidator) {
        presenter?.hideLoading()
        // The view lifecycle scope cancels this creation coroutine when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.createCymeVio(profileForm)
        }
    }

    override fun hideForm() {
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate runs; requireContext works here because onCreate comes
        // after attachment.
        presenter = CreateCymeVioPresenter(
                this,
                CymeVioCreator(
                        CreateKidService(ContextTokenAccessor(requireContext(), SharedTokenStore()))
                )
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when the base creates no view; otherwise the header text is replaced, if
        // that view exists, before the view is returned.
        super.onCreateView(inflater, container, savedInstanceState)?.run {
            findViewById<AppCompatTextView>(R.id.profile_form_header_explanation)?.let {
                it.text = getString(R.string.create_kid_profile_header_explanation_title)
            }
            return this
        }
        return null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first.
        presenter?.showLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
