/*
 * Handles a tap on the beta label: it logs a league event for opening the label, then shows a
 * snackbar about the lineup status of players in the league. The snackbar's lambda runs the same
 * two steps as LineupStatusClickHandler, calling inject on the activity's injectedService and then
 * tracking a know-more click.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.material.ScaffoldState
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event

internal class BetaLabelClickHandler(private val activity: LordeTiaActivity,
                                     private val scaffoldState: ScaffoldState) : () -> Unit {
    override fun invoke() {
        // Track the opening of the beta label before showing its snackbar
        val controller = activity.betaLabelAnalyticsController
        val builder = Event.Builder()
        builder.category = Category.LEAGUE.value
        builder.action = Action.BETA_LABEL.value
        builder.label = Label.BETA_LABEL_OPEN.value
        val event = builder.build()
        controller.tracker.trackEvent(event)
        // The snackbar is shown only after trackEvent has run, so the open event is sent even if
        // the snackbar never appears.
        activity.showSnackbar(
            scaffoldState = scaffoldState,
            msg = "Agora você pode visualizar os Status de Escalação dos Cartoleiros na liga. Estamos em fase de teste, sujeitos a possíveis atualizações.",
            actionLabel = "Saiba mais"
        ) {
            activity.injectedService.inject(activity)
            activity.betaLabelAnalyticsController.trackKnowMoreClick()
        }
    }
}
