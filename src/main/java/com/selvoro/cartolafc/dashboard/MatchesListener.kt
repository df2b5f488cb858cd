/*
 * Turns MatchesView callbacks into clicks on the matches section. showLoading tracks the
 * more-matches event and opens the matches screen. showContent picks a destination for one match
 * and does no tracking.
 */
package com.selvoro.cartolafc.dashboard

import app.analytics.Event2
import android.content.Context
import com.selvoro.cartolafc.dashboard.matches.view.MatchViewModel
import com.selvoro.cartolafc.dashboard.matches.view.MatchesView
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import home.viewmodel.AppNavigator
import org.koin.java.KoinJavaComponent.inject
import routing.ActionRouter

/**
 * Handles the clicks on the matches section.
 */
class MatchesListener(
    private val navigator: AppNavigator,
    private val context: Context
) : MatchesView {

    private val analyticsController by lazy(MatchesAnalyticsControllerProvider)

    /**
     * Koin resolves this on first access, so an ActionRouter must be registered by then.
     */
    private val matchesNavigator: ActionRouter by inject(ActionRouter::class.java)

    override fun showLoading() {
        analyticsController.tracker.trackAction(
            Event2.Builder().apply {
                category = Category.DASHBOARD.value
                action = Action.LOBBY.value
                label = Label.MORE_MATCHES.value
            }.build()
        )
        navigator.openMatches(context)
    }

    override fun showContent(match: MatchViewModel) {
        // These are read into locals so the null checks below can smart-cast them.
        val navigationBundle = match.navigationBundle
        val externalUrl = match.externalUrl
        // A valid match with a navigation bundle opens the clubs comparison. Otherwise the
        // external URL opens only when both it and its text are non-null. If neither condition
        // holds, the click does nothing.
        if (match.isInvalid.not() && navigationBundle != null) {
            matchesNavigator.openClubsComparisonForMatch(context, null, navigationBundle)
        } else if (externalUrl != null && match.externalUrlText != null) {
            navigator.openUrl(context, externalUrl)
        }
    }
}
