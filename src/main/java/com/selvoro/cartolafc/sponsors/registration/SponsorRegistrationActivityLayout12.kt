/*
 * Draws the sponsor registration screen inside the padding its caller supplies, using state
 * holders and callbacks given at construction. An error, when present, is drawn alone. Otherwise,
 * each of the following is drawn only while its state holds a value, in this order: the chest
 * age-of-majority dialog, the arm age-of-majority dialog, the prized league participation dialog,
 * the sponsor list and the loading overlay. The dialogs and the list's click handlers interact
 * only through the shared MutableState fields. A click that needs confirmation parks the sponsor
 * in a dialog state, and confirming copies its id into the matching selected-id state. Saving goes
 * through activity.onClickSaveSponsorsButton with the matching sponsors and the prized dialog
 * state.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import app.error.ErrorViewModel

import com.selvoro.cartolafc.sponsors.registration.view.SponsorRegistrationLayout
import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel
import com.selvoro.cartolafc.ui.theme.dialog.AgeOfMajorityDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.BrasaVikParticipateDialogLayout

/**
 * Keeps no state of its own: every selection and open dialog lives in the MutableState fields it
 * shares with its caller, so clearing or setting those fields from here is what opens, closes or
 * commits things on screen.
 */
internal class SponsorRegistrationActivityLayout12(
    private val errorState: State<ErrorViewModel?>,
    private val activity: SponsorRegistrationActivity,
    private val ageOfMajorityChestState: MutableState<SponsorViewModel?>,
    private val ageOfMajorityArmState: MutableState<SponsorViewModel?>,
    private val prizedSponsorLeagueParticipationDialogState: MutableState<SponsorViewModel?>,
    private val sponsorsState: State<List<SponsorViewModel>?>,
    private val loadingState: State<Boolean?>,
    private val selectedChestSponsorIdState: MutableState<Int?>,
    private val selectedArmSponsorIdState: MutableState<Int?>,
    private val onClickRegulation: (String) -> Unit,
    private val showStepAnimation: Boolean
) : (PaddingValues, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Marks whether paddingValues changed when the caller did not say so
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.changed(paddingValues)) 4 else 2
        }
        // The body is skipped only when this flag test matches and the composer allows skipping.
        // Otherwise everything below is rebuilt and reads each state's current value.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An error takes over the screen. When errorState holds a value only showError runs,
            // and no dialog, list or loading overlay is drawn in that pass.
            val errorViewModel = errorState.value
            // Each startReplaceableGroup is paired with an endReplaceableGroup placed outside its
            // if, so the group exists whether or not its content is drawn. Dropping either call
            // would leave the composer's groups unbalanced.
            composer.startReplaceableGroup(100538478)
            if (errorViewModel != null) {
                activity.showError(errorViewModel, composer, 64)
            }
            composer.endReplaceableGroup()
            if (errorViewModel == null) {
                val sponsorViewModel = ageOfMajorityChestState.value
                composer.startReplaceableGroup(100538582)
                if (sponsorViewModel != null) {
                    composer.startReplaceableGroup(1293860496)
                    // The dismiss lambda is remembered and rebuilt only when the state object
                    // itself changes or nothing was stored yet, so recompositions hand the dialog
                    // the same instance.
                    val chestDismissChanged = composer.changed(ageOfMajorityChestState)
                    var chestDismiss = composer.rememberedValue()
                    if (chestDismissChanged || chestDismiss === Composer.Empty) {
                        chestDismiss = { ageOfMajorityChestState.value = null }
                        composer.updateRememberedValue(chestDismiss)
                    }
                    val onChestDismiss = chestDismiss as () -> Unit
                    composer.endReplaceableGroup()
                    // Confirm is not remembered because it captures the sponsor shown in this
                    // pass. It commits that sponsor's id as the chest selection, then closes the
                    // dialog by clearing its state.
                    val onChestConfirm = {
                        selectedChestSponsorIdState.value = sponsorViewModel.sponsorId
                        ageOfMajorityChestState.value = null
                    }
                    composer.startReplaceableGroup(1293860840)
                    // Cancel behaves like dismiss: both only clear the dialog state and leave the
                    // chest selection as it was.
                    val chestCancelChanged = composer.changed(ageOfMajorityChestState)
                    var chestCancel = composer.rememberedValue()
                    if (chestCancelChanged || chestCancel === Composer.Empty) {
                        chestCancel = { ageOfMajorityChestState.value = null }
                        composer.updateRememberedValue(chestCancel)
                    }
                    val onChestCancel = chestCancel as () -> Unit
                    composer.endReplaceableGroup()
                    AgeOfMajorityDialogLayout(
                        sponsorViewModel.imageURL,
                        sponsorViewModel.imageContentDescription,
                        onChestDismiss,
                        onChestConfirm,
                        onChestCancel,
                        composer,
                        0,
                        0
                    )
                }
                composer.endReplaceableGroup()
                // The arm dialog mirrors the chest one, but confirming writes to
                // selectedArmSponsorIdState. Neither slot touches the other's state.
                val sponsorViewModel2 = ageOfMajorityArmState.value
                composer.startReplaceableGroup(100539393)
                if (sponsorViewModel2 != null) {
                    composer.startReplaceableGroup(1293861307)
                    val armDismissChanged = composer.changed(ageOfMajorityArmState)
                    var armDismiss = composer.rememberedValue()
                    if (armDismissChanged || armDismiss === Composer.Empty) {
                        armDismiss = { ageOfMajorityArmState.value = null }
                        composer.updateRememberedValue(armDismiss)
                    }
                    val onArmDismiss = armDismiss as () -> Unit
                    composer.endReplaceableGroup()
                    val onArmConfirm = {
                        selectedArmSponsorIdState.value = sponsorViewModel2.sponsorId
                        ageOfMajorityArmState.value = null
                    }
                    composer.startReplaceableGroup(1293861645)
                    val armCancelChanged = composer.changed(ageOfMajorityArmState)
                    var armCancel = composer.rememberedValue()
                    if (armCancelChanged || armCancel === Composer.Empty) {
                        armCancel = { ageOfMajorityArmState.value = null }
                        composer.updateRememberedValue(armCancel)
                    }
                    val onArmCancel = armCancel as () -> Unit
                    composer.endReplaceableGroup()
                    AgeOfMajorityDialogLayout(
                        sponsorViewModel2.imageURL,
                        sponsorViewModel2.imageContentDescription,
                        onArmDismiss,
                        onArmConfirm,
                        onArmCancel,
                        composer,
                        0,
                        0
                    )
                }
                composer.endReplaceableGroup()
                // This dialog is never opened here. It shows only while
                // prizedSponsorLeagueParticipationDialogState holds a sponsor, and dismiss or
                // cancel clears it.
                val sponsorViewModel3 = prizedSponsorLeagueParticipationDialogState.value
                composer.startReplaceableGroup(100540218)
                if (sponsorViewModel3 != null) {
                    composer.startReplaceableGroup(1293862103)
                    val prizedDismissChanged = composer.changed(prizedSponsorLeagueParticipationDialogState)
                    var prizedDismiss = composer.rememberedValue()
                    if (prizedDismissChanged || prizedDismiss === Composer.Empty) {
                        prizedDismiss = { prizedSponsorLeagueParticipationDialogState.value = null }
                        composer.updateRememberedValue(prizedDismiss)
                    }
                    val onPrizedDismiss = prizedDismiss as () -> Unit
                    composer.endReplaceableGroup()
                    // Opens the regulation of the sponsor shown in the dialog through the caller's
                    // onClickRegulation.
                    val onPrizedRegulation = { onClickRegulation(sponsorViewModel3.regulationUrl) }
                    // Reads sponsorsState and both selected ids when clicked, not when drawn. A
                    // null list, or an id with no match, yields a null sponsor for that slot. The
                    // dialog state is handed to the activity together with the sponsors.
                    val onPrizedSponsorConfirm = {
                        val sponsorViews = sponsorsState.value.orEmpty()
                        val chestSponsor = sponsorViews.firstOrNull { it.sponsorId == selectedChestSponsorIdState.value }
                        val armSponsor = sponsorViews.firstOrNull { it.sponsorId == selectedArmSponsorIdState.value }
                        activity.onClickSaveSponsorsButton(
                            chestSponsor,
                            armSponsor,
                            prizedSponsorLeagueParticipationDialogState
                        )
                    }
                    composer.startReplaceableGroup(1293864299)
                    val prizedCancelChanged = composer.changed(prizedSponsorLeagueParticipationDialogState)
                    var prizedCancel = composer.rememberedValue()
                    if (prizedCancelChanged || prizedCancel === Composer.Empty) {
                        prizedCancel = { prizedSponsorLeagueParticipationDialogState.value = null }
                        composer.updateRememberedValue(prizedCancel)
                    }
                    val onPrizedCancel = prizedCancel as () -> Unit
                    composer.endReplaceableGroup()
                    BrasaVikParticipateDialogLayout(
                        sponsorViewModel3.prizedSponsorParticipation,
                        onPrizedDismiss,
                        onPrizedRegulation,
                        onPrizedSponsorConfirm,
                        onPrizedCancel,
                        composer,
                        0,
                        0
                    )
                }
                composer.endReplaceableGroup()
                // The list layout is drawn once sponsorsState is non-null, including when the list
                // is empty.
                val list = sponsorsState.value
                composer.startReplaceableGroup(100542864)
                if (list != null) {
                    val modifier = Modifier.padding(paddingValues)
                    val selectedChestSponsorId = selectedChestSponsorIdState.value
                    val selectedArmSponsorId = selectedArmSponsorIdState.value
                    composer.startReplaceableGroup(1293865026)
                    // The handler is rebuilt when either of its two state objects changes. It
                    // reads the selected id only when invoked, so a cached handler still sees the
                    // latest selection.
                    val chestClickChanged =
                        composer.changed(selectedChestSponsorIdState) or composer.changed(ageOfMajorityChestState)
                    var chestClick = composer.rememberedValue()
                    if (chestClickChanged || chestClick === Composer.Empty) {
                        // Example: with chest id 5 selected, tapping sponsor 5 clears the
                        // selection. Tapping sponsor 7 with showMajorityDialog true opens the
                        // dialog and keeps 5 selected until confirm. Tapping sponsor 7 without
                        // that flag selects 7 at once.
                        chestClick = { sponsor: SponsorViewModel ->
                            val sponsorId = sponsor.sponsorId
                            val currentId = selectedChestSponsorIdState.value
                            if (currentId == null || sponsorId != currentId) {
                                if (sponsor.showMajorityDialog) {
                                    ageOfMajorityChestState.value = sponsor
                                } else {
                                    selectedChestSponsorIdState.value = sponsor.sponsorId
                                }
                            } else {
                                selectedChestSponsorIdState.value = null
                            }
                        }
                        composer.updateRememberedValue(chestClick)
                    }
                    val onChestSponsorClick = chestClick as (SponsorViewModel) -> Unit
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1293865757)
                    // Same rules as the chest handler, applied to the arm selection and the arm
                    // dialog.
                    val armClickChanged =
                        composer.changed(selectedArmSponsorIdState) or composer.changed(ageOfMajorityArmState)
                    var armClick = composer.rememberedValue()
                    if (armClickChanged || armClick === Composer.Empty) {
                        armClick = { sponsor: SponsorViewModel ->
                            val sponsorId = sponsor.sponsorId
                            val currentId = selectedArmSponsorIdState.value
                            if (currentId == null || sponsorId != currentId) {
                                if (sponsor.showMajorityDialog) {
                                    ageOfMajorityArmState.value = sponsor
                                } else {
                                    selectedArmSponsorIdState.value = sponsor.sponsorId
                                }
                            } else {
                                selectedArmSponsorIdState.value = null
                            }
                        }
                        composer.updateRememberedValue(armClick)
                    }
                    val onArmSponsorClick = armClick as (SponsorViewModel) -> Unit
                    composer.endReplaceableGroup()
                    // The save button is enabled only while both a chest and an arm sponsor are
                    // selected.
                    SponsorRegistrationLayout(
                        modifier,
                        list,
                        selectedChestSponsorId,
                        selectedArmSponsorId,
                        onClickRegulation,
                        onChestSponsorClick,
                        onArmSponsorClick,
                        {
                            // Looks sponsors up in the list captured in this pass, while the
                            // prized dialog's confirm reads sponsorsState at click time. A
                            // selected id missing from the list passes null for that slot.
                            val chestSponsor = list.firstOrNull { it.sponsorId == selectedChestSponsorIdState.value }
                            val armSponsor = list.firstOrNull { it.sponsorId == selectedArmSponsorIdState.value }
                            activity.onClickSaveSponsorsButton(
                                chestSponsor,
                                armSponsor,
                                prizedSponsorLeagueParticipationDialogState
                            )
                        },
                        selectedChestSponsorIdState.value != null && selectedArmSponsorIdState.value != null,
                        showStepAnimation,
                        composer,
                        64,
                        0
                    )
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(100545531)
                // Composed after the dialogs and the list. Only a true value shows it, so null
                // counts as not loading, and it is never reached while an error is shown.
                if (loadingState.value == true) {
                    activity.Loading(composer, 8)
                }
                composer.endReplaceableGroup()
            }
        }
    }
}
