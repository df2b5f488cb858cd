/*
 * Runs one follow-up after the saved alert closes: an in-app review request when the flag is true,
 * otherwise an interstitial check.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.inappreview.wrapper.ReviewRequester

internal class CloseLineUpSavedAlertListener(
    private val fragment: LineUpFragment
) : Function1<Boolean, Unit> {
    override fun invoke(shouldOpenReviewDialog: Boolean) {
        if (shouldOpenReviewDialog) {
            // Does nothing if the fragment has no activity.
            fragment.activity?.let { ReviewRequester.requestReview(it) }
        } else {
            fragment.interstitialController.value.checkIfShowInterstitial()
        }
    }
}
