/*
 * On tap, sends a single analytics event built from the round-matches category, match-click action
 * and mastercat-link label through the activity's tracker. It then opens the club comparison for
 * the match's home club through the activity's navigator. Tracking always happens before
 * navigation.
 */
package br.com.ralratro.cartolafc.club.comparison

import android.view.View
import app.analytics.Event
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

class ClubsComparisonTrackingListener(private val activity: ClubsComparisonActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val analyticsController = activity.analyticsController
        analyticsController.tracker.track(
            Event.Builder().apply {
                category = Category.ROUND_MATCHES.value
                action = Action.MATCH_CLICK.value
                label = Label.CLUB_COMPARISON_MASTERCAT_LINK.value
            }.build()
        )

        // Only houseClubId is passed, so the visiting club plays no part in this navigation.
        activity.navigator.value.openClubsComparison(activity, activity.matchInfoVO.match.houseClubId)
    }
}
