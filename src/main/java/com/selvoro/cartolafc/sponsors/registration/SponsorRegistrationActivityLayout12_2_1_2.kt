/*
 * Picks the captured sponsor for the chest slot by storing its sponsorId in the selection state.
 * It then clears the chest age-of-majority state, so one tap both selects and resets.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel

class SponsorRegistrationActivityLayout12_2_1_2(
    private val selectedChestSponsorIdState: MutableState<Int?>,
    private val sponsor: SponsorViewModel,
    private val ageOfMajorityChestState: MutableState<SponsorViewModel?>
) : Function0<Unit> {
    override fun invoke() {
        selectedChestSponsorIdState.value = sponsor.sponsorId
        ageOfMajorityChestState.value = null
    }
}
