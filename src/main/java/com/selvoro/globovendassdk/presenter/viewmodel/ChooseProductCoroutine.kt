/*
 * Fetches the base plan and offer for the pre-checkout's new product SKU from the remote
 * repository. A match moves the flow to the QueryProductDetails step. A missing match or a server
 * error shows an error screen through the model. The two failure paths differ: only the
 * server-error path registers an event.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import com.selvoro.globovendassdk.domain.billing.model.QueryProductDetailsParams
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.enuns.MessageTypeEnum
import com.selvoro.globovendassdk.domain.remote.enuns.ProductType
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.horizion.EventFactory.ErrorType
import com.selvoro.globovendassdk.horizion.EventFactory.EventId
import com.selvoro.globovendassdk.horizion.EventFactory.Type
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseStepState
import event.Event

internal class ChooseProductCoroutine(
    private val response: PreCheckoutResponse,
    private val model: SubscriptionPurchaseViewModel,
    private val type: ProductType
) {
    suspend fun invoke() {
        // Only this one SKU is requested, and the same value is used later to pick the matching
        // entry.
        val sku = response.newProduct.androidSku
        val serverResponse = model.remoteRepository.getBasePlanAndOffer(listOf(sku))

        when (serverResponse) {
            is Result.Success -> {
                // find returns the first entry whose sku equals the requested one, or null if the
                // server's list has none.
                val basePlanAndOffer = serverResponse.success.find { it.sku == sku }

                if (basePlanAndOffer != null) {
                    // The step carries the query parameters with the product type given at
                    // construction, the original pre-checkout response and the matched plan, so
                    // the next step needs no second fetch.
                    model._subscriptionPurchaseStepState.setValue(
                        SubscriptionPurchaseStepState.QueryProductDetails(
                            listOf(QueryProductDetailsParams(sku, type)), response, basePlanAndOffer
                        )
                    )
                } else {
                    // The error message is built locally with fixed text. Unlike the Error branch,
                    // this path registers no event.
                    val message = ScreenMessage("314-C", "Ops! Algo deu errado.",
                        "Infelizmente este produto não existe.", null, null,
                        "Continuar", null, null,
                        MessageTypeEnum.ERROR
                    )

                    // A null code or description is replaced by an empty string in every argument.
                    model.showError(
                        code = message.code ?: "", message = message.description ?: "",
                        logMessage = "[CHOOSE-PRODUCT] - CODE:${message.code ?: ""} - MESSAGE: ${message.description ?: ""}",
                        screenMessage = message
                    )
                }
            }
            is Result.Error -> {
                // The cast expects the error to be a ScreenMessage, and any other type throws
                // ClassCastException here. The same object is then shown as the screen message.
                val error = serverResponse.error as ScreenMessage
                val code = error.code ?: ""
                val description = error.description ?: ""

                // The backend error type marks this as a server failure, apart from billing
                // errors.
                model.registerEvent(
                    Event(
                        eventId = EventId.BASE_PLAN_AND_OFFER_ERROR.id,
                        status = Type.ERROR.value,
                        description = EventId.BASE_PLAN_AND_OFFER_ERROR.description,
                        errorCode = code,
                        errorDescription = description,
                        errorType = ErrorType.ERROR_BACKEND_TYPE.value
                    )
                )

                model.showError(
                    code = code,
                    message = description,
                    logMessage = "[GET-BASE-PLAN-AND-OFFER] - CODE:${error.code ?: ""} - MESSAGE: ${error.description ?: ""}",
                    screenMessage = error
                )
            }
        }
    }
}
