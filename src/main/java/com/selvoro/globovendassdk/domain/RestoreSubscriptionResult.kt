/*
 * Models each outcome of a subscription restore as a closed set of states, so a `when` over it can
 * cover every case without an else branch. Object states carry no data, while data states carry a
 * name, email, receipt, error text or ScreenMessage.
 */
package com.selvoro.globovendassdk.domain

import com.selvoro.globovendassdk.Receipt
import com.selvoro.globovendassdk.domain.model.ScreenMessage

sealed class RestoreSubscriptionResult {
    object Initial : RestoreSubscriptionResult()

    data class IsAcknowledged(val name: String) : RestoreSubscriptionResult()

    object Loading : RestoreSubscriptionResult()

    object NotFindPurchase : RestoreSubscriptionResult()

    data class CheckEmail(
        val email: String
    ) : RestoreSubscriptionResult()

    /**
     * name is a var, so it can be reassigned after construction; equals and hashCode then use the
     * new value.
     */
    data class SuccessCheckout(
        var name: String,
        val receipt: Receipt
    ) : RestoreSubscriptionResult()

    data class TokenIsExpired(
        val error: String
    ) : RestoreSubscriptionResult()

    data class Error(
        val error: String
    ) : RestoreSubscriptionResult()

    data class EligibilityError(val screenMessage: ScreenMessage) : RestoreSubscriptionResult()
}
