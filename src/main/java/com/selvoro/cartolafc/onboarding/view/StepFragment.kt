/*
 * Shows one onboarding step and starts login from its action button. The step's content comes from
 * a parcelable view model in the fragment arguments, read in onCreate and applied to the views in
 * onViewCreated. The injected Authenticator is given the host activity on attach and again on
 * every resume. A button click runs the login in a main-thread coroutine. It shows the host's
 * empty state, waits for the authenticator, then opens the next activity and finishes this one.
 * Cancellation, failure or a missing activity for an intent instead hide the host dialog, and the
 * last two also show a short toast.
 */
package com.selvoro.cartolafc.onboarding.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.auth.exception.LoginCanceledException
import com.selvoro.cartolafc.auth.exception.LoginFailedException
import com.selvoro.cartolafc.onboarding.StepViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import auth.Authenticator
import app.activity.ActivityListener
import org.koin.core.KoinComponent
import org.koin.core.inject

class StepFragment : Fragment(), KoinComponent {

    /**
     * Stays null when no arguments are set; the views then keep their layout defaults.
     */
    private var viewModel: StepViewModel? = null
    /**
     * Null when the host context does not implement OnboardingNavigator; every listener call below
     * is then skipped.
     */
    private var listener: OnboardingNavigator? = null

    private val navigator: ActivityListener by inject()

    private val authManager: Authenticator by inject()

    private var headerImage: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var iconImage: ImageView? = null
    private var actionButton: Button? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Repeated in onResume, so the authenticator is handed this fragment's activity again each
        // time it returns to the foreground.
        authManager.attachActivity(requireActivity())
        listener = context as? OnboardingNavigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            viewModel = bundle.getParcelable(ARG_KEY_VIEWMODEL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.step_fragment,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        authManager.attachActivity(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerImage = view.findViewById(R.id.step_header_image)
        titleView = view.findViewById(R.id.step_title)
        subtitleView = view.findViewById(R.id.step_subtitle)
        iconImage = view.findViewById(R.id.step_icon)
        actionButton = view.findViewById(R.id.action_button)

        viewModel?.let { vm ->
            headerImage?.setImageResource(vm.backgroundImageResId)
            // title and description are string resource ids, resolved here with getString.
            titleView?.text = getString(vm.title)
            subtitleView?.text = getString(vm.description)
            iconImage?.setImageResource(vm.imageResId)
            iconImage?.contentDescription = vm.imageDescription
            // GONE rather than INVISIBLE, so a hidden button takes no layout space.
            actionButton?.visibility = if (vm.buttonVisible) View.VISIBLE else View.GONE
        }

        actionButton?.setOnClickListener {
            executeLogin(this)
        }
    }

    companion object {
        private const val ARG_KEY_VIEWMODEL = "ARG_KEY_VIEWMODEL"

        /**
         * Takes the fragment explicitly because companion members have no fragment instance of
         * their own.
         */
        private fun executeLogin(fragment: StepFragment) {
            // If the fragment has no activity at click time, nothing is launched.
            fragment.activity?.let { activity ->
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        fragment.listener?.showEmptyState()
                        fragment.authManager.execute()
                        // Reached only when execute returns without throwing, so navigation and
                        // finish happen only after a completed login.
                        fragment.navigator.openActivity(activity)
                        fragment.activity?.finish()
                    } catch (e: LoginCanceledException) {
                        // A canceled login only hides the dialog and shows no message.
                        fragment.listener?.hideDialog()
                    } catch (e: LoginFailedException) {
                        fragment.listener?.hideDialog()
                        // The toast is skipped when the fragment has lost its context by the time
                        // the login fails.
                        fragment.context?.run {
                            Toast.makeText(this, R.string.toast_login_error, Toast.LENGTH_SHORT)
                                .show()
                        }
                    } catch (e: ActivityNotFoundException) {
                        fragment.listener?.hideDialog()
                        fragment.context?.run {
                            Toast.makeText(this, R.string.toast_no_browser, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }
}
