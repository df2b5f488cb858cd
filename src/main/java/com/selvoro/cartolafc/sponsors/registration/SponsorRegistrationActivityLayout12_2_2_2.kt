/*
 * Picks the captured sponsor for the arm slot by storing its sponsorId in the selection state,
 * then clears the arm age-of-majority state in the same call.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel

class SponsorRegistrationActivityLayout12_2_2_2(
    private val selectedArmSponsorIdState: MutableState<Int?>,
    private val sponsor: SponsorViewModel,
    private val ageOfMajorityArmState: MutableState<SponsorViewModel?>
) : Function0<Unit> {
    override fun invoke() {
        selectedArmSponsorIdState.value = sponsor.sponsorId
        ageOfMajorityArmState.value = null
    }
}
