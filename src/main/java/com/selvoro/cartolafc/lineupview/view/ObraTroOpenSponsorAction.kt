/*
 * Records the same post-lineup sponsor-alert event as the back action but labeled as accessing the
 * sponsor, then opens the sponsor's URL in the given activity through the fragment's lineup
 * actions.
 */
package com.selvoro.cartolafc.lineupview.view

import android.app.Activity
import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import obratro.ObraTroViewModel

internal class ObraTroOpenSponsorAction(
    private val fragment: LineUpFragment,
    private val obraTroViewModel: ObraTroViewModel,
    private val activity: Activity,
) : () -> Unit {

    override fun invoke() {
        val analytics = fragment.analyticsController
        val sponsorId = obraTroViewModel.sponsoredObraTroViewModel!!.id
        val builder = Event2.Builder()
        builder.category = Category.POST_LINE_UP.value
        // The action text is the SPONSOR_ALERT pattern with the sponsor id formatted in, so each
        // sponsor yields its own action value.
        builder.action = String.format(Action.SPONSOR_ALERT.value, sponsorId)
        builder.label = Label.ACCESS_SPONSOR.value
        val event = builder.build()
        analytics.tracker.trackAction(event)

        fragment.lineUpActions.openUrl(
            activity,
            obraTroViewModel.sponsoredObraTroViewModel!!.urlLink,
        )
    }

}
