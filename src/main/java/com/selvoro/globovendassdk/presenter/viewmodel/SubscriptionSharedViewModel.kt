/*
 * Holds state that screens of the subscription flow share through one ViewModel. Each
 * MutableLiveData stays private and is exposed read-only through asLiveData, so it can only be
 * written through the setters. The setters assign value directly, which LiveData allows only on
 * the main thread. Each assignment notifies the active observers, even when the new value equals
 * the old one.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import com.selvoro.globovendassdk.domain.remote.model.form.Forms
import com.selvoro.globovendassdk.presenter.EventState
import app.vending.UIErrorModel

class SubscriptionSharedViewModel: ViewModel() {

    // Subscription flow LiveData
    private val _subscriptionFlowBundle = MutableLiveData<SubscriptionFlowBundle>()
    val subscriptionFlowBundle = _subscriptionFlowBundle.asLiveData()

    // Form LiveData
    private val _startFormFlow = MutableLiveData<Forms>()
    val startFormFlow = _startFormFlow.asLiveData()

    // Event LiveData
    private val _state = MutableLiveData<EventState>()
    val state = _state.asLiveData()

    // Error LiveData
    private val _error = MutableLiveData<UIErrorModel>()
    /**
     * Unlike the other streams, error is internal, so only code inside this module can observe it.
     */
    internal val error = _error.asLiveData()

    // View InAppMessage
    private val _message = MutableLiveData<InAppMessage>()
    val message = _message.asLiveData()

    internal fun setError(uiErrorModel: UIErrorModel) {
        _error.value = uiErrorModel
    }

    fun setEventState(eventState: EventState) {
        _state.value = eventState
    }

    fun setMessage(message: InAppMessage) {
        _message.value = message
    }

    fun setSubscriptionFlowBundle(subscriptionFlowBundle: SubscriptionFlowBundle) {
        _subscriptionFlowBundle.value = subscriptionFlowBundle
    }

    fun startForm(value: Forms) {
        _startFormFlow.value = value
    }
}
