/*
 * Runs a one-second CountDownTimer over a delay capped at one hour and reports each stage as a
 * WaitroomState through LiveData. progressWaitroom posts the start values, then each tick, then an
 * ending picked from the flow string. onCleared cancels the timer, and updateCountDownText formats
 * milliseconds for display.
 */
package com.selvoro.globovendassdk.presenter.coliving

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvoro.globovendassdk.presenter.viewmodel.asLiveData

class WaitroomViewModel : ViewModel() {
    companion object {
        private const val countDownInterval = 1000L
        private const val default1hour = 3600000L
    }

    private val _state = MutableLiveData<WaitroomState>()
    val state: LiveData<WaitroomState> = _state.asLiveData()

    private var timeLeftInMillis: Long = 0

    private var countDownTimer: CountDownTimer? = null

    private fun updateProgressBarValues(timeLeftInMillis: Long): Pair<Int, Int>{
        // Whole seconds serve as both the bar maximum and the starting progress: 3600000 ms gives
        // Pair(3600, 3600).
        val progressValue = timeLeftInMillis.toInt() / 1000
        return Pair(progressValue, progressValue)
    }

    override fun onCleared() {
        try {
            countDownTimer?.cancel()
        }catch (e: Exception){
            Log.e("WaitroomViewModel", e.toString())
        }
        super.onCleared()
    }

    fun progressWaitroom(delay: Long, flow: String) {
        timeLeftInMillis = delay
        // Cap the waiting time at one hour
        if (timeLeftInMillis >= default1hour) {
            timeLeftInMillis = default1hour
        }
        val progressValues = updateProgressBarValues(timeLeftInMillis)
        _state.value = WaitroomState.Initial(progressValues)
        try {
            // Ticks every countDownInterval ms, and the field keeps the timer so onCleared can
            // cancel it.
            countDownTimer = object : CountDownTimer(timeLeftInMillis, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    _state.value = WaitroomState.UpdateValue(millisUntilFinished)
                }
                override fun onFinish() {
                    // Any other flow, including an empty string, ends in OldFlow.
                    if( flow == ColivingEnum.NEW_ORG.value){
                        _state.value = WaitroomState.NewFlow
                    } else {
                        _state.value = WaitroomState.OldFlow
                    }
                }
            }
            countDownTimer?.start()
        }catch(e: Exception){
            Log.e("WaitroomViewModel", e.toString())
            // If the timer cannot be set up, the waitroom ends at once.
            _state.value = WaitroomState.Finish
        }
    }

    fun updateCountDownText(timeLeftInMillis: Long): String {
        // Integer division truncates, so 90500 ms gives min 1 and sec 30.
        val min = (timeLeftInMillis.toInt() / 1000) / 60
        val sec = (timeLeftInMillis.toInt() / 1000) % 60

        // Under a minute only the seconds show: 90500 ms reads 01:30, while 45000 ms reads 45.
        return if (min != 0) {
            "${String.format("%02d", min)}:${String.format("%02d", sec)}"
        } else {
            String.format("%02d", sec)
        }
    }
}
