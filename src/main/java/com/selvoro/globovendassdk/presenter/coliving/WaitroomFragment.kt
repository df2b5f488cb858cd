/*
 * Shows a countdown for a delay passed in the arguments, then hands the next step to the
 * activity-scoped CoLivingViewModel. The countdown runs in WaitroomViewModel, whose state is
 * observed once the view exists and routed by onStateChanged.
 */
package com.selvoro.globovendassdk.presenter.coliving

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvoro.globovendassdk.R

class WaitroomFragment: Fragment(R.layout.fragment_waitroom) {

    private val coLivingViewModel: CoLivingViewModel by activityViewModels()
    private val waitroomViewModel: WaitroomViewModel by viewModels()

    /**
     * Found among the activity's views and cached on first use.
     */
    private val totalBreaks by lazy {
        requireActivity().findViewById<TextView>(R.id.totalBreaks)
    }

    private val progressBar by lazy {
        requireActivity().findViewById<ProgressBar>(R.id.progressBar)
    }

    /**
     * Both values are whole seconds, so the bar starts full: a 90000 ms delay gives max 90 and
     * progress 90.
     */
    private fun onInitialValueChanged(values: Pair<Int, Int>) {
        progressBar.max = values.first
        progressBar.progress = values.second
    }

    private fun onUpdateValueChanged(value: Long) {
        val text = waitroomViewModel.updateCountDownText(value)
        totalBreaks.text = text
        progressBar.contentDescription = text
        // Converts to seconds to match max, so 45500 ms leaves progress at 45.
        progressBar.progress = (value / 1000).toInt()
    }

    internal fun onStateChanged(state: WaitroomState) {
        // Finish also leads to the new flow; only OldFlow picks the old one.
        when(state) {
            is WaitroomState.Initial -> onInitialValueChanged(state.value)
            is WaitroomState.UpdateValue -> onUpdateValueChanged(state.value)
            is WaitroomState.Finish -> coLivingViewModel.setNewFlow()
            is WaitroomState.NewFlow -> coLivingViewModel.setNewFlow()
            is WaitroomState.OldFlow -> coLivingViewModel.setOldFlow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val delay = requireArguments().getLong("delay")
        val flow = requireArguments().getString("flow").orEmpty()
        // Skips restarting when the retained view model already holds a state, as after
        // recreation.
        if (waitroomViewModel.state.value == null) {
            waitroomViewModel.progressWaitroom(delay, flow)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        waitroomViewModel.state.observe(viewLifecycleOwner, ::onStateChanged)
    }
}
