/*
 * Receives the purchase that the billing flow returns. It registers a PURCHASE_SUCCESS event with
 * the purchase token and then moves the flow to the Checkout step.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.model.Basket
import com.selvoro.globovendassdk.horizion.EventFactory.EventId
import com.selvoro.globovendassdk.horizion.EventFactory.Type
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseStepState
import event.Event

internal class BillingFlowPurchaseListener(
    private val model: SubscriptionPurchaseViewModel,
    private val basket: Basket
) : (Purchase) -> Unit {

    override fun invoke(purchase: Purchase) {

        model.registerEvent(
            Event(
                eventId = EventId.PURCHASE_SUCCESS.id,
                status = Type.SUCCESS.value,
                description = EventId.PURCHASE_SUCCESS.description,
                purchaseToken = purchase.purchaseToken
            )
        )

        // The Checkout step pairs the new purchase with the basket this listener was built with,
        // not with a basket looked up again.
        model._subscriptionPurchaseStepState.setValue(SubscriptionPurchaseStepState.Checkout(purchase, basket))
    }
}
