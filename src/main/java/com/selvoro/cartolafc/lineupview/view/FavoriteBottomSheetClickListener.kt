package com.selvoro.cartolafc.lineupview.view

import androidx.compose.runtime.MutableState

import com.selvoro.cartolafc.favorite.addandremove.controller.FavoriteController
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import com.selvoro.cartolafc.lineupview.controller.LineUpController
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.starter.BottomSheetListener

import events.AnalyticsEvent
import tracking.AnalyticsTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.X_2
import kotlinx.coroutines.launch

/**
 * Bottom sheet favorite clicks land here; the athlete ids are written into the Compose states
 * passed in, not kept in this class.
 */
internal class FavoriteBottomSheetClickListener (
    private val addedAthleteState: MutableState<Int>,
    private val removedAthleteState: MutableState<Int>,
    private val favoriteController: FavoriteController,
    private val analyticsTracker: AnalyticsTracker,
    private val lineUpController: LineUpController,
    private val hideBottomSheet: () -> Unit
) : BottomSheetListener {

    /**
     * Guarda o id do atleta adicionado
     */
    override fun setAddedAthlete(idAthlete: Int) {
        addedAthleteState.value = idAthlete
    }

    /**
     * Guarda o id do atleta em foco
     */
    override fun setFocusedAthlete(idAthlete: Int) {
        // The focused athlete id goes into removedAthleteState; there is no separate state for
        // focus.
        removedAthleteState.value = idAthlete
    }

    /**
     * Registra o evento e adiciona o atleta aos favoritos; se der certo, fecha o bottom sheet
     * e aguarda o job do controller da escalação
     */
    override fun onClickAddFavorite(athleteId: Int) {
        // The event is tracked before the request, so it is sent even when adding fails.
        analyticsTracker.tracker.track(
            AnalyticsEvent.Builder().apply {
                category = Category.LINEUP_AND_MARKET.value
                action = Action.ATHLETE_DETAILS.value
                label = Label.FAVORITE_ADD.value
            }.build()
        )
        // Each click makes a new scope, so this listener never cancels the coroutine.
        CoroutineScope(X_2.c).launch {
            // On false the sheet stays open and skip steps are not updated.
            if (favoriteController.addFavorite(athleteId).await()) {
                hideBottomSheet()
                // Both flags are null here; the coroutine ends only after the returned job
                // completes.
                lineUpController.updateSkipSteps(null, null).join()
            }
        }
    }

    /**
     * Registra o evento e remove o atleta dos favoritos; se der certo, fecha o bottom sheet
     * e aguarda o job do controller da escalação
     */
    override fun onClickRemoveFavorite(athleteId: Int) {
        // Tracked before the request, so it is sent even when removing fails.
        analyticsTracker.tracker.track(
            AnalyticsEvent.Builder().apply {
                category = Category.LINEUP_AND_MARKET.value
                action = Action.ATHLETE_DETAILS.value
                label = Label.FAVORITE_REMOVE.value
            }.build()
        )
        CoroutineScope(X_2.c).launch {
            if (favoriteController.removeFavorite(athleteId).await()) {
                hideBottomSheet()
                lineUpController.updateSkipSteps(null, null).join()
            }
        }
    }

}
