package com.selvoro.globovendassdk.presenter.scene.ui

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionRequest
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionResponse
import com.selvoro.globovendassdk.domain.model.eligible.Eligible

internal suspend fun SubscriptionFlowViewModel.verifyChangeApplicableFlow(element: Eligible) {
    // A missing current product gives an empty product id for the lookup.
    val productId = element.currentProduct?.androidSku.orEmpty()
    val purchase = purchaseUseCase.getPurchaseWithProductId(productId)
    // Without a stored purchase for this SKU there is no token to query, so the flow stops with
    // the code 20 error.
    if (purchase == null) {
        showError(
            "2",
            "purchase is null...",
            "[VERIFY-CHANGE-APPLICABLE] - CODE: 2 - MESSAGE: Purchase is null in change flow",
            errorFactory.getErrorByCode(element.currentProduct?.name.orEmpty(), code = 20)
        )
        return
    }
    val request = QuerySubscriptionRequest(productId, purchase.purchaseToken)
    // DataResponse variants other than Success and Error are ignored and show nothing.
    when (val response = querySubscriptionUseCase.getPurchase(request)) {
        is DataResponse.Success -> {
            // Throws ClassCastException if the success payload is not a QuerySubscriptionResponse.
            val queryResponse = response.success as QuerySubscriptionResponse
            onVerifyChangeApplicableSuccess(queryResponse)
        }
        is DataResponse.Error -> {
            showError(
                "100",
                "QuerySubscriptionRequest failed...",
                "[VERIFY-CHANGE-APPLICABLE] - QuerySubscriptionRequest failed...",
                errorFactory.getErrorByCode(code = 100)
            )
        }
        else -> {}
    }
}
