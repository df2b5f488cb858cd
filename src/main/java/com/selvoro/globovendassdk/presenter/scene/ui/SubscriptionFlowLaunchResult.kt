package com.selvoro.globovendassdk.presenter.scene.ui

import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.billing.PurchasesUpdatedResult
import com.selvoro.globovendassdk.domain.model.eligible.Eligible

/**
 * Passes everything to onLaunchResult unchanged. The eligible, user and draftCartID values may be
 * null.
 */
internal suspend fun SubscriptionFlowViewModel.handleLaunchResult(
    result: PurchasesUpdatedResult,
    eligible: Eligible?,
    user: User?,
    draftCartID: String?
) {
    onLaunchResult(result, eligible, user, draftCartID)
}
