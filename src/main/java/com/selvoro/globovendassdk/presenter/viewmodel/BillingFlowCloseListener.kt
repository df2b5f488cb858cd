/*
 * Runs when the billing flow is closed, as a no-argument function. It registers a BILLING_CLOSE
 * event with a success status, then publishes TransactionCancelled as the purchase result.
 */
package com.selvoro.globovendassdk.presenter.viewmodel

import com.selvoro.globovendassdk.horizion.EventFactory.EventId
import com.selvoro.globovendassdk.horizion.EventFactory.Type
import com.selvoro.globovendassdk.presenter.SubscriptionPurchaseResultState
import event.Event

internal class BillingFlowCloseListener(
    private val model: SubscriptionPurchaseViewModel,
    ) : () -> Unit {
        override fun invoke() {

            model.registerEvent(
                Event(
                    eventId = EventId.BILLING_CLOSE.id,
                    status = Type.SUCCESS.value,
                    description = EventId.BILLING_CLOSE.description,
                )
            )

            // A closed billing flow is reported as a cancellation, not as a TransactionFailed.
            model._subscriptionPurchaseResultState.setValue(SubscriptionPurchaseResultState.TransactionCancelled)
        }
    }
