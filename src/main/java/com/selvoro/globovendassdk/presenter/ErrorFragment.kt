/*
 * Shows an error screen whose content comes from the activity-scoped shared view model. Once the
 * view exists, it observes the error LiveData and, for each value, fills the image, the texts and
 * the two buttons from that value's ScreenMessage. Each button's click behaviour is wired through
 * setBtnClickListener with two callbacks: one finishes the host activity and the other posts a
 * ChatBot event back into the shared view model. The close icon sends the user back through the
 * activity's back handling.
 */
package com.selvoro.globovendassdk.presenter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.vending.UIErrorModel
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionSharedViewModel

/**
 * Fragment that shows error details with UI
 */
class ErrorFragment : Fragment(R.layout.fragment_error) {

    /**
     * Each lookup runs once, on first access, against the fragment's current view and yields null
     * if no view exists then; the first access happens from onViewCreated onward.
     */
    private val closeBtn by lazy { view?.findViewById<AppCompatImageView>(R.id.close_btn) }
    private val titleTxt by lazy { view?.findViewById<TextView>(R.id.title) }
    private val descriptionTxt by lazy { view?.findViewById<TextView>(R.id.description) }
    private val attendanceMessageTxt by lazy { view?.findViewById<TextView>(R.id.attendanceMessage) }
    private val codeTxt by lazy { view?.findViewById<TextView>(R.id.code) }
    private val image by lazy { view?.findViewById<ImageView>(R.id.image) }
    private val primaryBtn by lazy { view?.findViewById<Button>(R.id.primary_button) }
    private val secondaryBtn by lazy { view?.findViewById<Button>(R.id.secondary_button) }

    /**
     * Shared with the host activity, so an error posted by any fragment of that activity reaches
     * this screen.
     */
    private val subscriptionSharedViewModel: SubscriptionSharedViewModel by activityViewModels()

    private fun createComponents(screenMessage: ScreenMessage) {
        displayImageByType(image, screenMessage.messageType)
        displayTextWhenValidValue(titleTxt, screenMessage.title)
        displayTextWhenValidValue(descriptionTxt, screenMessage.description)
        displayTextWhenValidValue(attendanceMessageTxt, screenMessage.attendanceMessage)
        // Uses the raw code rather than the formatted one, so screen readers announce the code
        // apart from its visible form.
        codeTxt?.contentDescription = "Código ${screenMessage.code}"
        displayTextWhenValidValue(codeTxt, getFormattedErrorCode(screenMessage.code), true)
        displayTextWhenValidValue(primaryBtn, screenMessage.buttonLabel, true)
        displayTextWhenValidValue(secondaryBtn, screenMessage.secondaryButtonLabel, true)

        // A null label becomes an empty string; which callback runs, and when, is decided inside
        // setBtnClickListener.
        setBtnClickListener(requireActivity(), primaryBtn, screenMessage.buttonUrl, screenMessage.buttonLabel ?: "",
            { requireActivity().finish() },
            { subscriptionSharedViewModel.setEventState(EventState.ChatBot) }
        )
        setBtnClickListener(requireActivity(), secondaryBtn, screenMessage.secondaryButtonUrl, screenMessage.secondaryButtonLabel ?: "",
            { requireActivity().finish() },
            { subscriptionSharedViewModel.setEventState(EventState.ChatBot) }
        )
    }

    /**
     * Each emission rebuilds the whole screen from that emission's screenMessage.
     */
    private fun onUiErrorModelChanged(uiErrorModel: UIErrorModel) {
        createComponents(uiErrorModel.screenMessage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goes through the activity's back handling rather than calling finish directly.
        closeBtn?.setOnClickListener { requireActivity().onBackPressed() }

        // The observer is attached for every new view, including after a restore from saved state.
        subscriptionSharedViewModel.error.observe(viewLifecycleOwner, ::onUiErrorModelChanged)
    }
}
