/*
 * Restart lambda for the activity's Loading composable: it calls Loading again with the stored
 * changed value, lowest bit set, passed through updateChangedFlags.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SponsorRegistrationActivityLoading2(
    private val activity: SponsorRegistrationActivity,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        activity.Loading(composer, updateChangedFlags(changed or 1))
    }
}
