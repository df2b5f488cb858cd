/*
 * A singleton item-click handler that takes a league view model and does nothing with it.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

/**
 * Empty callback used by [BrasaVikOnboardingActivity.BrasaVikOnboardingLayout].
 */
object BrasaVikOnboardingLayoutNoOp1 : Function1<SponsoredLeagueParticipateViewModel,Unit> {
    override fun invoke(p1: SponsoredLeagueParticipateViewModel) {
    }
}
