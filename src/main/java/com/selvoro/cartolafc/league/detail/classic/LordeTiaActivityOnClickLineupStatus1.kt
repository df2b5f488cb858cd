/*
 * Click handler for the classic league lineup status control. It records one analytics event whose
 * label reflects whether lineup status is enabled. It then shows a snackbar on the shared scaffold
 * with a fixed message and a "Saiba mais" action wired to LordeTiaActivityOnClickLineupStatus11.
 */
package com.selvoro.cartolafc.league.detail.classic

import app.analytics.Event
import androidx.compose.material.ScaffoldState
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class LordeTiaActivityOnClickLineupStatus1(
    private val activity: LordeTiaActivity,
    private val scaffoldState: ScaffoldState
) : (Boolean) -> Unit {
    override fun invoke(isLineupStatusEnabled: Boolean) {
        // True tracks the READY label and false tracks the NOT_READY label; category LEAGUE and
        // action CLASSIC_LEAGUE_LINEUP_STATUS are identical in both branches.
        if (isLineupStatusEnabled) {
            val analyticsController = activity.betaLabelAnalyticsController.value
            val builder = Event.Builder()
            builder.category = Category.LEAGUE.value
            builder.action = Action.CLASSIC_LEAGUE_LINEUP_STATUS.value
            builder.label = Label.CLASSIC_LEAGUE_LINEUP_STATUS_READY.value
            val event = builder.build()
            analyticsController.tracker.track(event)
        } else {
            val analyticsController = activity.betaLabelAnalyticsController.value
            val builder = Event.Builder()
            builder.category = Category.LEAGUE.value
            builder.action = Action.CLASSIC_LEAGUE_LINEUP_STATUS.value
            builder.label = Label.CLASSIC_LEAGUE_LINEUP_STATUS_NOT_READY.value
            val event = builder.build()
            analyticsController.tracker.track(event)
        }
        // The snackbar appears whatever the flag, after the event is tracked, and its action
        // handler receives the activity.
        activity.showSnackbar(
            scaffoldState = scaffoldState,
            message = "Agora você pode visualizar os Status de Escalação dos Cartoleiros na liga. Estamos em fase de teste, sujeitos a possíveis atualizações.",
            actionLabel = "Saiba mais",
            onActionClick = LordeTiaActivityOnClickLineupStatus11(activity)
        )
    }
}
