/*
 * Dismiss handler that writes null into the add-sponsor dialog state, so readers of that state
 * recompose with no editorial.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import editorial.Editorial

private class ClassicLeagueActivityLayout28_2_1_1(private val addSponsorDialogState: MutableState<Editorial?>) : Function0<Unit> {
                    override fun invoke() {
                       addSponsorDialogState.value = null
                    }
                }
