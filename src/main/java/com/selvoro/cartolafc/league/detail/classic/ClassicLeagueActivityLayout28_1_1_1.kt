/*
 * Dismiss handler for the regulation dialog that writes null into its state, so composables
 * reading that state recompose without a dialog value.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

private class ClassicLeagueActivityLayout28_1_1_1(private val regulationDialogState: MutableState<SponsoredLeagueParticipateViewModel?>) : Function0<Unit> {
                    override fun invoke() {
                       regulationDialogState.value = null
                    }
                }
