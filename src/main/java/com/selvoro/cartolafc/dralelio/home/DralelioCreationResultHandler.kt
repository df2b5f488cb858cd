/*
 * Handles the result of the dralelio creation screen: only a RESULT_OK carrying a SLUG_EXTRA
 * string makes the app navigator open that slug with a title.
 */
package com.selvoro.cartolafc.dralelio.home

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class DralelioCreationResultHandler(
    private val activity: DralelioHomeActivity
) : (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A missing intent or extra ends with no navigation, as any non-OK code does.
            activityResult.data?.getStringExtra("SLUG_EXTRA")
                ?.let { sluggy ->
                    // Opens the new dralelio's screen
                    activity.appNavigator.openContextWithTitle(activity, sluggy)
                }
        }
    }
}
