/*
 * Starts the Play in-app review: it requests a review flow, then on success passes the result to a
 * callback built with the manager and the activity.
 */
package com.selvoro.cartolafc.inappreview.wrapper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.jetbrains.annotations.NotNull;

public final class InAppReviewWrapper {
    public static void requestReview(@NotNull FragmentActivity activity) {

        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task task = manager.requestReviewFlow();
        InAppReviewWrapper$requestReview$1$1 callback = new InAppReviewWrapper$requestReview$1$1(manager, activity);
        // Only a success listener is attached, so a failed request triggers no call here.
        task.addOnSuccessListener(new ReviewSuccessListener(callback));
    }
}
