/*
 * Shows an error screen driven by the activity-scoped SubscriptionSharedViewModel. Once the view
 * exists, it observes the error data, and for each UIErrorModel it passes the ScreenMessage's
 * image type, texts, code and two button labels to display helpers. Button clicks either finish
 * the host activity or post EventState.Chatbot back to the shared view model, and the close icon
 * acts as a back press.
 */
package com.selvoro.globovendassdk.core.presenter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import br.com.ralratro.cartolafc.R

import com.selvoro.globovendassdk.core.presenter.viewmodel.SubscriptionSharedViewModel
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.presenter.scene.displayImageByType
import com.selvoro.globovendassdk.presenter.scene.displayTextWhenValidValue
import com.selvoro.globovendassdk.presenter.scene.getFormattedErrorCode
import com.selvoro.globovendassdk.presenter.scene.setBtnClickListener

import model.UIErrorModel

class ErrorFragment : Fragment(R.layout.fragment_error) {

    /**
     * activityViewModels() returns the instance owned by the host activity, so the error it
     * delivers and the Chatbot event posted here go through the object other screens of that
     * activity share.
     */
    private val subscriptionSharedViewModel: SubscriptionSharedViewModel by activityViewModels()

    /**
     * Relies on requireView(), which throws when no view exists; it is reached only from the
     * observer bound to viewLifecycleOwner, while the view is present.
     */
    private fun createComponents(screenMessage: ScreenMessage) {
        val view = requireView()
        view.findViewById<ImageView>(R.id.image_view_error_fragment).displayImageByType(
            screenMessage.messageType
        )
        view.findViewById<TextView>(R.id.view_error_title_error_fragment).displayTextWhenValidValue(
            screenMessage.title
        )
        view.findViewById<TextView>(R.id.view_error_message_error_fragment)
            .displayTextWhenValidValue(
                screenMessage.description
            )
        view.findViewById<TextView>(R.id.view_error_message_footer_error_fragment)
            .displayTextWhenValidValue(
                screenMessage.attendanceMessage
            )
        view.findViewById<TextView>(R.id.view_error_cod_error_fragment)
            .displayTextWhenValidValue(
                screenMessage.code.getFormattedErrorCode(), true
            )
        view.findViewById<Button>(R.id.btn_sac_error_fragment).displayTextWhenValidValue(
            screenMessage.buttonLabel, true
        )
        view.findViewById<Button>(R.id.btn_error_second_error_fragment)
            .displayTextWhenValidValue(
                screenMessage.secondaryButtonLabel, true
            )

        // Each button gets its URL, its label and two callbacks, one closing the host activity and
        // one posting EventState.Chatbot; setBtnClickListener decides which one runs.
        requireActivity().setBtnClickListener(
            requireView().findViewById(R.id.btn_sac_error_fragment),
            screenMessage.buttonUrl,
            screenMessage.buttonLabel ?: "",
            { requireActivity().finish() },
            { subscriptionSharedViewModel.setEventState(EventState.Chatbot) }
        )

        requireActivity().setBtnClickListener(
            requireView().findViewById(R.id.btn_error_second_error_fragment),
            screenMessage.secondaryButtonUrl,
            screenMessage.secondaryButtonLabel ?: "",
            { requireActivity().finish() },
            { subscriptionSharedViewModel.setEventState(EventState.Chatbot) }
        )
    }

    /**
     * Every emission redoes all bindings from the new ScreenMessage; no other part of the model is
     * used.
     */
    private fun onUiErrorModelChanged(model: UIErrorModel) {
        createComponents(model.screenMessage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call skips the listener when the layout has no close icon; a tap forwards to
        // the activity's back handling.
        requireView().findViewById<ImageView>(R.id.view_error_close_error_fragment)?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The observer is attached for every new view, including after the fragment is
        // restored from saved state.
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        subscriptionSharedViewModel.
            error.observe(viewLifecycleOwner) { onUiErrorModelChanged(it) }
    }
}
