/*
 * Resets the chest age-of-majority state to null, the same effect as
 * SponsorRegistrationActivityLayout12_2_1_1_1 but as a separate callback class.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel

class SponsorRegistrationActivityLayout12_2_1_3_1(private val ageOfMajorityChestState: MutableState<SponsorViewModel?>) :
    Function0<Unit> {
    override fun invoke() {
        ageOfMajorityChestState.value = null
    }
}
