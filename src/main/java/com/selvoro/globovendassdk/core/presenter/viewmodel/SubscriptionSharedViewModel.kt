/*
 * Holds the values shared by the subscription flow screens: the flow bundle, the form to start,
 * the event state, the latest error and a pre-checkout response. Each value sits in a private
 * holder that is exposed only through a read-only LiveData getter and is changed through its
 * matching method. Pre-checkout responses go through a PreCheckoutResponseRepoImpl built on the
 * cache from CacheDI. Saving and loading each run in a launched coroutine rather than on the
 * caller's thread.
 */
package com.selvoro.globovendassdk.core.presenter.viewmodel

import android.content.Context
import androidx.compose.foundation.f0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import com.selvoro.globovendassdk.SubscriptionFlowBundle
import com.selvoro.globovendassdk.core.domain.form.Forms
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.core.presenter.EventState
import com.selvoro.globovendassdk.data.repo.PreCheckoutResponseRepoImpl
import com.selvoro.globovendassdk.infrastructure.modules.CacheDI
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0_2
import support.FlowError

class SubscriptionSharedViewModel: ViewModel() {

    private val _subscriptionFlowBundle = d0_2<SubscriptionFlowBundle>()
    val subscriptionFlowBundle: LiveData<SubscriptionFlowBundle>
        get() = _subscriptionFlowBundle

    private val _startFormFlow = d0_2<Forms>()
    val startFormFlow: LiveData<Forms>
        get() = _startFormFlow

    private val _state = d0_2<EventState>()
    val state: LiveData<EventState>
        get() = _state

    private val _preCheckoutResponse = d0_2<PreCheckoutResponse>()
    val preCheckoutResponse: LiveData<PreCheckoutResponse>
        get() = _preCheckoutResponse

    /**
     * Saves the response through a new repository built from the given context on each call, so
     * the view model keeps no repository or cache of its own; the expression body returns the Job
     * from launch.
     */
    fun setPreCheckoutResponse(context: Context, preCheckoutResponse: PreCheckoutResponse)
    = f0_2.e(this).launch(
            context = r0_2.c
    ){
        val repository = PreCheckoutResponseRepoImpl(CacheDI.getPreCheckoutResponseCache(context))
        repository.savePreCheckoutSubscriptionResponse(preCheckoutResponse)
    }

    /**
     * Reads the stored response in a coroutine and hands it to _preCheckoutResponse, so observers
     * of preCheckoutResponse see it only after the launched work has finished.
     */
    fun getPreCheckoutResponse(context: Context)
    = f0_2.e(this).launch(
            context = r0_2.c
    ){
        val repository = PreCheckoutResponseRepoImpl(CacheDI.getPreCheckoutResponseCache(context))
        val response = repository.getPreCheckoutSubscriptionResponse()
        _preCheckoutResponse.i(response)
    }

    /**
     * Latest flow error, set through setError.
     */
    private val _error = d0_2<FlowError>()
    val error: LiveData<FlowError>
        get() = _error

    fun setError(uiErrorModel: FlowError) {
        _error.i(uiErrorModel)
    }

    fun setEventState(eventState: EventState) {
        _state.i(eventState)
    }

    fun setSubscriptionFlowBundle(subscriptionFlowBundle: SubscriptionFlowBundle) {
        _subscriptionFlowBundle.i(subscriptionFlowBundle)
    }

    /**
     * Passes the form to startFormFlow so an observer can open that form.
     */
    fun startForm(value: Forms) {
        _startFormFlow.i(value)
    }
}
