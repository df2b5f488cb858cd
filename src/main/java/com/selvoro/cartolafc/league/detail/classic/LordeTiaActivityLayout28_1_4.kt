/*
 * Decline handler for the regulation dialog. If the dialog carries a serviceId, it is converted
 * with toInt and reported to the activity controller as declined. The dialog state is then
 * cleared.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

private class LordeTiaActivityLayout28_1_4(private val dialog: SponsoredLeagueParticipateViewModel, private val regulationDialogState: MutableState<SponsoredLeagueParticipateViewModel?>, private val activity: LordeTiaActivity) : Function0<Unit> {
                    override fun invoke() {
                       dialog.serviceId?.let { activity.getController().onRegulationDeclined(serviceId = it.toInt()) }
                       // The state is cleared even when serviceId is null, so the dialog closes
                       // without notifying the controller.
                       regulationDialogState.value = null
                    }
                }
