/*
 * Holds one composable lambda that builds a SponsoredLeagueParticipateViewModel from literal
 * values on every call and hands it to BrasaVikParticipateDialogLayout.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsBrasaVikParticipateDialogLayoutKt {
    @JvmField
    val brasaVikParticipateDialogContent: @Composable () -> Unit = {
        BrasaVikParticipateDialogLayout(SponsoredLeagueParticipateViewModel(leagueId = 12, regulationUrl = null, serviceId = null, leagueName = "nome da liga", zaldavanUrl = "", leagueSlug = "slug", isUnderAged = false))
    }
}
