package com.selvoro.globovendassdk.presenter.scene.ui

import com.selvoro.globovendassdk.SubscriptionFlowBundle

/**
 * Handles one step. A null step or an unlisted type does nothing. Eligible,
 * CheckIfHasLoginAssociatedWithToken, Buy, Change and Form are skipped when the bundle is null.
 * The other steps carry their own data and always run.
 */
internal suspend fun SubscriptionFlowViewModel.execFlowStep(
    flowStep: FlowStep?,
    subscriptionFlowBundle: SubscriptionFlowBundle?
) {
    when (flowStep) {
        is FlowStepState.QueryOwnPurchases -> saveSubscription()
        is FlowStepState.Eligible -> {
            subscriptionFlowBundle?.let { eligibleVerify(it.productId, subscriptionFlowBundle.authenticatedUser) }
        }
        is FlowStepState.CheckIfHasLoginAssociatedWithToken -> {
            subscriptionFlowBundle?.let { checkIfHasLoginAssociatedWithToken(subscriptionFlowBundle.productId) }
        }
        is FlowStepState.Buy -> {
            subscriptionFlowBundle?.let { openFormIfPurchaseIsExpired(subscriptionFlowBundle.productId) }
        }
        is FlowStepState.Change -> {
            // The bundle must be non-null here, even though only the step's element is read.
            subscriptionFlowBundle?.let { verifyChangeApplicable(flowStep.element) }
        }
        is FlowStepState.SubscriptionConfirmation -> {
            subscriptionConfirmation(flowStep.eligible, flowStep.obdeRix, flowStep.purchase)
        }
        is FlowStepState.Form -> {
            subscriptionFlowBundle?.let { _showFormLiveData.i(subscriptionFlowBundle.productId) }
        }
        is FlowStepState.PreCheckout -> {
            preCheckout(
                flowStep.activity,
                flowStep.user,
                flowStep.productId,
                flowStep.skuDetailsList
            )
        }
        is FlowStepState.Checkout -> {
            checkout(flowStep.user, flowStep.purchase, flowStep.draftCartID)
        }
        is FlowStepState.QuerySkuDetails -> {
            querySkuDetails(flowStep.listSkus)
        }
        is FlowStepState.LaunchBillingFlowFeature -> {
            launchBillingFlowFeature(
                flowStep.user,
                flowStep.draftCartID,
                flowStep.activity,
                flowStep.skuDetailsList
            )
        }
        is FlowStepState.AcknowledgeFeature -> {
            acknowledgeFeature(flowStep.purchases)
        }
    }
}
