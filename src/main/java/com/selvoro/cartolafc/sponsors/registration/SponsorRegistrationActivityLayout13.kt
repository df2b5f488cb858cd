/*
 * Stores every argument of one SponsorRegistrationActivityLayout call together with its change and
 * default flags. Calling the object as a (Composer, Int) function runs that layout again with the
 * same state holders and callbacks.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

import app.error.ErrorViewModel

import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel

// Recomposes SponsorRegistrationActivityLayout with the arguments of the previous call
internal class SponsorRegistrationActivityLayout13(
    private val activity: SponsorRegistrationActivity,
    private val errorState: State<ErrorViewModel?>,
    private val loadingState: State<Boolean?>,
    private val sponsorsState: State<List<SponsorViewModel>?>,
    private val selectedChestSponsorIdState: MutableState<Int?>,
    private val selectedArmSponsorIdState: MutableState<Int?>,
    private val scaffoldState: ScaffoldState,
    private val onClickRegulation: (String) -> Unit,
    private val onClickHome: () -> Unit,
    private val ageOfMajorityChestState: MutableState<SponsorViewModel?>,
    private val ageOfMajorityArmState: MutableState<SponsorViewModel?>,
    private val showStepAnimation: Boolean,
    private val prizedSponsorLeagueParticipationDialogState: MutableState<SponsorViewModel?>,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    /**
     * The Int argument is ignored, and only the stored flags reach the layout. The first set gets
     * its lowest bit added, both sets go through updateChangedFlags, and default is passed
     * unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        activity.SponsorRegistrationActivityLayout(
            errorState,
            loadingState,
            sponsorsState,
            selectedChestSponsorIdState,
            selectedArmSponsorIdState,
            scaffoldState,
            onClickRegulation,
            onClickHome,
            ageOfMajorityChestState,
            ageOfMajorityArmState,
            showStepAnimation,
            prizedSponsorLeagueParticipationDialogState,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            default
        )
    }
}
