/*
 * Checks whether the stored purchase of the basket's new product is already acknowledged and moves
 * the purchase flow on from there. The repository lookup is why invoke suspends. Depending on the
 * result it publishes a final result state, hands the transaction to the Acknowledge step state,
 * or publishes nothing.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.model.Basket
import com.selvoro.globovendassdk.domain.model.Receipt
import com.selvoro.globovendassdk.horizion.EventFactory.EventId
import com.selvoro.globovendassdk.horizion.EventFactory.Type
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseResultState
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseStepState
import event.Event

internal class AcknowledgeCheck(
    private val model: SubscriptionPurchaseViewModel,
    private val basket: Basket,
    private val purchase: Purchase
) {

    suspend fun invoke() {
        // Looks up the stored purchase of the new product
        val transaction = model.subscriptionRepository.getPurchaseWithProductId(basket.newProductId)
        // If it is not acknowledged - start the acknowledge step
        when {
            // With no stored purchase, no event is registered and neither state changes, so the
            // flow stays where it is.
            transaction == null -> { }
            // An already acknowledged purchase ends the flow as a success, and the acknowledge
            // step is skipped.
            transaction.isAcknowledged -> {

                // The event and the receipt are built from the launched purchase, not from the
                // stored transaction. skus[0] needs at least one SKU, and an empty list throws
                // here.
                model.registerEvent(
                    Event(
                        eventId = EventId.ACKNOWLEDGE_SUCCESS.id,
                        status = Type.SUCCESS.value,
                        description = EventId.ACKNOWLEDGE_SUCCESS.description,
                        currentSku = purchase.skus[0],
                        purchaseToken = purchase.purchaseToken
                    )
                )

                // The receipt keeps the whole SKU list, while the event keeps only the first SKU.
                model._subscriptionPurchaseResultState.setValue(
                    SubscriptionPurchaseResultState.TransactionPurchased(
                        Receipt(
                            orderId = purchase.orderId,
                            idProductStore = purchase.skus,
                            token = purchase.purchaseToken
                        )
                    )
                )
            }
            else ->
                model._subscriptionPurchaseStepState.setValue(SubscriptionPurchaseStepState.Acknowledge(transaction))
        }
    }
}
