package com.selvoro.cartolafc.inappreview.wrapper

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Facilitates the usage of the Google's In-App Review
 */
object InAppReviewWrapper {

    /**
     * Asks Google if we should show the In-App Review dialog to the user.
     * If yes, Play shows it
     */
    fun requestReview(activity: Activity) {
        // Launching needs the ReviewInfo from a successful request; on failure no listener runs,
        // so nothing is shown.
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnSuccessListener { result ->
            reviewManager.launchReviewFlow(activity, result)
        }
    }
}
