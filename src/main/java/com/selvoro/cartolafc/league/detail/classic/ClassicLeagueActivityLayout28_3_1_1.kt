/*
 * Dismiss handler for the participate dialog that writes null into its state, so composables
 * reading it recompose without a dialog value.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

private class ClassicLeagueActivityLayout28_3_1_1(private val brasaVikParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>) : Function0<Unit> {
                    override fun invoke() {
                       brasaVikParticipateDialogState.value = null
                    }
                }
