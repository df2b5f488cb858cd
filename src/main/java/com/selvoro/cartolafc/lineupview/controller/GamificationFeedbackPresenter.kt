package com.selvoro.cartolafc.lineupview.controller

import androidx.lifecycle.MutableLiveData

/**
 * Tells the line-up screen whether to show the gamification feedback: LineUpController presents the
 * regulation's service with the answer of its feedback rule, and the screen observes [observable]
 * (null hides the feedback).
 */
class GamificationFeedbackPresenter {
    val observable = MutableLiveData<Int?>()

    fun present(serviceId: Int, shouldShow: Boolean) {
        observable.value = if (shouldShow) serviceId else null
    }
}
