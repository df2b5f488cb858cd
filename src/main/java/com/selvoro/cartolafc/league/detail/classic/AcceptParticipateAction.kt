package com.selvoro.cartolafc.league.detail.classic

import app.analytics.Event
import androidx.compose.runtime.MutableState
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AcceptParticipateAction(
    private val viewModel: SponsoredLeagueParticipateViewModel,
    private val lordeTiaActivity: LordeTiaActivity,
    private val participateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val welcomeDialogState: MutableState<SponsoredLeagueParticipateViewModel?>
) : () -> Unit {
    override fun invoke() {
        // With no serviceId nothing happens: no request, no dialog change and no tracking event.
        viewModel.serviceId?.let {
            val serviceId = it.toInt()
            AuthCoroutineScope.createScope(Dispatchers.IO).launch {
                SponsoredLeagueExclusivityService.allowLead(serviceId)
                // The dialog swap runs only after allowLead returns, so if it throws, the
                // participate dialog stays open and no welcome appears.
                withContext(Dispatchers.Main) {
                    // Copy into the welcome dialog before clearing, otherwise the welcome dialog
                    // would receive null.
                    welcomeDialogState.value = participateDialogState.value
                    participateDialogState.value = null
                }
            }
            // Tracked right away, without waiting for the request to finish.
            lordeTiaActivity.analyticsController.tracker.track(
                Event.Builder().apply {
                    category = Category.LEAGUE.value
                    action = Action.PARTICIPATE.value
                    label = Label.ACCEPT_WANT_TO_PARTICIPATE.value
                }.build()
            )
        }
    }
}
