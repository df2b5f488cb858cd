/*
 * Drives the account screen's two subscription actions through LiveData: restoring purchases and
 * deciding whether subscription management in the Play Store can be opened. Each action launches
 * in viewModelScope, emits Loading, then queries subscription purchases through queryPurchase. An
 * empty result maps to NotFindPurchase and a billing error maps to Error. For restore, each
 * purchase goes to RestoreSubscriptionUseCase, and the results build up in a list that only
 * clearAll empties.
 */
package com.selvoro.globovendassdk.presenter.scene.myaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.globovendassdk.domain.RestoreSubscriptionResult
import com.selvoro.globovendassdk.domain.enuns.ProductType
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.usecases.BillingUseCase
import com.selvoro.globovendassdk.domain.usecases.RestoreSubscriptionUseCase
import kotlinx.coroutines.launch

internal class MyAccountViewModel(
    private val billingUseCase: BillingUseCase,
    private val restoreSubscriptionUseCase: RestoreSubscriptionUseCase
): ViewModel() {
    /**
     * Starts at Initial so observers get a defined state before any action runs.
     */
    private val _manageSubscriptionLiveData = MutableLiveData<ManageSubscriptionResult>(
        ManageSubscriptionResult.Initial
    )
    val manageSubscriptionLiveData: LiveData<ManageSubscriptionResult>
            = _manageSubscriptionLiveData

    private val _restoreSubscriptionLiveData
            = MutableLiveData<List<RestoreSubscriptionResult>>(mutableListOf<RestoreSubscriptionResult>(RestoreSubscriptionResult.Initial))
    val restoreSubscriptionLiveData: LiveData<List<RestoreSubscriptionResult>>
            = _restoreSubscriptionLiveData

    /**
     * Persists across restore runs, so a second restore without clearAll publishes the earlier
     * results followed by the new ones.
     */
    private var listRestoreSubscriptionResult: MutableList<RestoreSubscriptionResult> = mutableListOf()

    /**
     * Lets both public flows share one query; the callbacks run synchronously inside the caller's
     * coroutine.
     */
    private suspend fun queryPurchase(
        onSuccess: (List<Purchase>) -> Unit,
        onError: (String) -> Unit
    ) {
        when(val result = billingUseCase.queryPurchasesAsync(ProductType.SUBS)) {
            is DataResponse.Success -> {
                onSuccess(result.success)
            }
            is DataResponse.Error -> {
                // For example, a response code c with debug message m yields "[QUERY-PURCHASE] -
                // code: c - debugMessage: m".
                onError("[QUERY-PURCHASE] - code: ${result.error.responseCode} - debugMessage: ${result.error.debugMessage}")
            }
        }
    }

    /**
     * Launches a separate coroutine, restores purchases one after another, and publishes the list
     * once, after the last one.
     */
    private fun runRestoreSubscription(
        purchases: List<Purchase>,
        authenticatedUser: AuthenticatedUser,
        countryGeoLocation: String,
    ) = viewModelScope.launch {
        purchases.forEach { purchase: Purchase ->
            val result = restoreSubscriptionUseCase.invoke(
                purchase, authenticatedUser, countryGeoLocation
            )
            listRestoreSubscriptionResult.add(result)
        }
        _restoreSubscriptionLiveData.value = listRestoreSubscriptionResult
    }

    fun clearAll() {
        listRestoreSubscriptionResult.clear()
    }

    fun onRestoreSubscription(
        authenticatedUser: AuthenticatedUser,
        countryGeoLocation: String
    ) = viewModelScope.launch {
        // Replaces the published state with a one-element Loading list; the accumulated list is
        // not cleared here.
        _restoreSubscriptionLiveData.value = mutableListOf<RestoreSubscriptionResult>(RestoreSubscriptionResult.Loading)
        queryPurchase(
            onSuccess = {
                if(it.isEmpty()) {
                    _restoreSubscriptionLiveData.value = mutableListOf<RestoreSubscriptionResult>(RestoreSubscriptionResult.NotFindPurchase)
                } else {
                    runRestoreSubscription(it, authenticatedUser, countryGeoLocation)
                }
            },
            onError = {
                _restoreSubscriptionLiveData.value = mutableListOf<RestoreSubscriptionResult>(RestoreSubscriptionResult.Error(it))
            }
        )
    }

    /**
     * Only checks that at least one subscription purchase exists; the observer reacts to
     * OpenGooglePlay by doing the navigation.
     */
    fun openGooglePlayStore() = viewModelScope.launch {
        _manageSubscriptionLiveData.value = ManageSubscriptionResult.Loading
        queryPurchase(
            onSuccess = {
                if(it.isEmpty()) {
                    _manageSubscriptionLiveData.value = ManageSubscriptionResult.NotFindPurchase
                } else {
                    _manageSubscriptionLiveData.value = ManageSubscriptionResult.OpenGooglePlay
                }
            },
            onError = {
                _manageSubscriptionLiveData.value = ManageSubscriptionResult.Error
            }
        )
    }
}
