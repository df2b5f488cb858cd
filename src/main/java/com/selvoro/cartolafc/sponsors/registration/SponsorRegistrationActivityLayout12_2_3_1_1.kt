/*
 * Clears the prized-sponsor league participation dialog state by setting it to null and changes
 * nothing else.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel

class SponsorRegistrationActivityLayout12_2_3_1_1(private val prizedSponsorLeagueParticipationDialogState: MutableState<SponsorViewModel?>) :
    Function0<Unit> {
    override fun invoke() {
        prizedSponsorLeagueParticipationDialogState.value = null
    }
}
