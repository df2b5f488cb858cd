/*
 * Gives the pro limit dialog view its limit and a close callback that tracks the dialog being
 * closed.
 */
package com.selvoro.cartolafc.melvivo.view

class AthleteActivityOnClickLimitProListener(
    private val activity: AthleteActivity,
    private val limit: Int
) :
    (android.view.MenuItem) -> Boolean {
    override fun invoke(item: android.view.MenuItem): Boolean {
        activity.favoriteProLimitDialogComposeView.value?.apply {
            // The limit goes into the proLimit holder's value; a null view leaves everything
            // unset.
            this.proLimit.value = this@AthleteActivityOnClickLimitProListener.limit
            this.onClickListener = {
                activity.favoriteAnalyticsController.value.trackFavoriteLimitDialogClosed()
            }
        }
        return true
    }
}
