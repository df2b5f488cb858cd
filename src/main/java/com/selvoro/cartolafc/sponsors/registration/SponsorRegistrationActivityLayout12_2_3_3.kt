/*
 * Confirms a prized-sponsor league participation on the activity's coroutine scope. It takes the
 * sponsor from the dialog state, clears that state, and awaits the controller's
 * completeRegistration for that sponsor's leagueId. Only when the result is true does it work out
 * the chest and arm sponsors from the current selections and hand them, with the dialog state, to
 * onClickSaveSponsorsButton. A false result saves nothing.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel
import kotlinx.coroutines.launch

class SponsorRegistrationActivityLayout12_2_3_3(
    private val activity: SponsorRegistrationActivity,
    private val prizedSponsorLeagueParticipationDialogState: MutableState<SponsorViewModel?>,
    private val sponsorsState: State<List<SponsorViewModel>?>,
    private val selectedChestSponsorIdState: MutableState<Int?>,
    private val selectedArmSponsorIdState: MutableState<Int?>
) : Function0<Unit> {
    override fun invoke() {
        activity.scope.launch {
            // The value is read before the next line clears it, because otherwise the leagueId
            // would be lost. If the dialog was already null, completeRegistration receives null.
            val participationSponsor = prizedSponsorLeagueParticipationDialogState.value
            prizedSponsorLeagueParticipationDialogState.value = null
            val registered = activity.controller
                .completeRegistration(participationSponsor?.prizedSponsorParticipation?.leagueId)
                .await()
            if (registered) {
                // The copy drops prizedSponsorParticipation before saving. Example: if the dialog
                // sponsor has id 7 and chest is selected as 7, the chest gets this copy; if arm is
                // selected as 3, the arm is found by id 3 in sponsorsState.
                val sponsor = participationSponsor?.copy(prizedSponsorParticipation = null)
                // Use the dialog's sponsor where it matches the selection, else look the selected id up in the list
                val chestSponsor = sponsor.takeIf { it?.sponsorId == selectedChestSponsorIdState.value }
                    ?: sponsorsState.value?.find { it.sponsorId == selectedChestSponsorIdState.value }
                val armSponsor = sponsor.takeIf { it?.sponsorId == selectedArmSponsorIdState.value }
                    ?: sponsorsState.value?.find { it.sponsorId == selectedArmSponsorIdState.value }
                // Either sponsor can be null when no selected id matches the dialog sponsor or any
                // entry in the list, or when the list itself is null.
                activity.onClickSaveSponsorsButton(
                    chestSponsor,
                    armSponsor,
                    prizedSponsorLeagueParticipationDialogState
                )
            }
        }
    }
}
