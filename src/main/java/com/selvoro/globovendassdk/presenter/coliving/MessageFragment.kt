/*
 * Shows an in-app message screen using the default error layout, built from an InAppMessage passed
 * in the fragment arguments. onViewCreated picks an icon from the message type, fills the text
 * views and wires both buttons through setBtnClickListenerV2. Button callbacks can open the
 * button's URL, post a chat event to the activity-scoped shared view model, or finish the host
 * activity.
 */
package com.selvoro.globovendassdk.presenter.coliving

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.selvoro.globovendassdk.R
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import com.selvoro.globovendassdk.presenter.EventState
import com.selvoro.globovendassdk.presenter.displayTextWhenValidValue
import com.selvoro.globovendassdk.presenter.getFormattedErrorCode
import com.selvoro.globovendassdk.presenter.openUrl
import com.selvoro.globovendassdk.presenter.setBtnClickListenerV2
import com.selvoro.globovendassdk.presenter.setUrlSettings
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionSharedViewModel

class MessageFragment : Fragment(R.layout.fragment_default_error) {
    /**
     * Each view is found lazily and cached on first access, so it must first be read after the
     * fragment's view exists; an earlier read would cache null.
     */
    private val closeButton: AppCompatImageView? by lazy {
        view?.findViewById(R.id.btn_close)
    }
    private val messageImage: ImageView? by lazy {
        view?.findViewById(R.id.img_error)
    }
    private val title: TextView? by lazy {
        view?.findViewById(R.id.title)
    }
    private val description: TextView? by lazy {
        view?.findViewById(R.id.description)
    }
    private val code: TextView? by lazy {
        view?.findViewById(R.id.txt_code)
    }
    private val primaryButton: Button? by lazy {
        view?.findViewById(R.id.strong_btn)
    }
    private val secondaryButton: Button? by lazy {
        view?.findViewById(R.id.weak_btn)
    }

    /**
     * Scoped to the host activity, so the chat event is seen by whatever else in that activity
     * observes the same view model.
     */
    private val subscriptionSharedViewModel: SubscriptionSharedViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no arguments, or if "message" is missing or not an
        // InAppMessage, since the cast is to a non-null type.
        val message = requireArguments().getSerializable("message") as InAppMessage

        closeButton?.setOnClickListener {
            requireActivity().finish()
        }

        // Only "SUCCESS" and "WARNING" get their own icons; any other type value gets the block
        // icon.
        when (message.messageType) {
            "SUCCESS" -> messageImage?.setImageResource(R.drawable.ic_success_24)
            "WARNING" -> messageImage?.setImageResource(R.drawable.ic_warning_expanded)
            else -> messageImage?.setImageResource(R.drawable.ic_block_expanded)
        }

        displayTextWhenValidValue(title, message.title)
        displayTextWhenValidValue(description, message.description)
        displayTextWhenValidValue(code, getFormattedErrorCode(message.code), true)
        displayTextWhenValidValue(primaryButton, message.primaryButton?.label, true)
        displayTextWhenValidValue(secondaryButton, message.secondaryButton?.label, true)
        // In the callbacks given here, close does nothing, browser opens this button's URL, chat
        // posts EventState.ChatBot and notify finishes the activity.
        primaryButton.setBtnClickListenerV2(
            action = message.primaryButton?.action,
            onClose = { },
            onBrowser = { openUrl(message.primaryButton?.url) },
            onChat = {
                subscriptionSharedViewModel.setEventState(EventState.ChatBot)
            },
            onNotify = {
                requireActivity().finish()
            }
        )
        // Same wiring as the primary button, but reads the secondary button's action and URL.
        secondaryButton.setBtnClickListenerV2(
            action = message.secondaryButton?.action,
            onClose = { },
            onBrowser = { openUrl(message.secondaryButton?.url) },
            onChat = {
                subscriptionSharedViewModel.setEventState(EventState.ChatBot)
            },
            onNotify = {
                requireActivity().finish()
            }
        )
    }

    /**
     * A null URL finishes the activity instead of opening anything; a non-null one is first passed
     * through setUrlSettings and then opened with the fragment's context.
     */
    private fun openUrl(url: String?) {
        if (url != null) {
            url.setUrlSettings().openUrl(requireContext())
        } else {
            requireActivity().finish()
        }
    }
}
