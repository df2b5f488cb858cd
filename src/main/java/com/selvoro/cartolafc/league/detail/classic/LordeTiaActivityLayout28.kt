/*
 * Renders the league detail screen body for the padding it is given: either the error view alone,
 * or a series of optional dialogs followed by the main content and, while loading, a loading
 * indicator. Each dialog is driven by its own nullable state and is composed only while that state
 * holds a value; dismissing it writes null back to that state. The brasaVik participate dialog
 * chains into the welcome or cancel-participate dialog through callbacks handed to the activity.
 * Replaceable groups open and close in a fixed order around every block, so the composer's slots
 * line up on each recomposition whichever dialogs are showing.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewViewModel
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState
import com.selvoro.cartolafc.league.detail.classic.view.header.LeagueHeaderState
import com.selvoro.cartolafc.league.detail.classic.view.highlights.HighlightItem
import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.LeagueTeamItemViewModel
import com.selvoro.cartolafc.league.detail.classic.view.team.AlleRelViewModel
import com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague.WhoIsInTheLeagueViewModel
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaLayout
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import com.selvoro.cartolafc.ui.theme.dialog.BrasaVikCancelParticipateDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.BrasaVikParticipateDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.ReplaceSponsorDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import com.selvoro.cartolafc.ui.theme.dialog.showBrasaVikWelcomeDialog
import editorial.Editorial
import app.error.ErrorViewModel
import kotlin.jvm.internal.Lambda
import ranking.state.RankingDropdownState

/**
 * Holds every state holder and callback the screen body reads, so the composer can rerun invoke
 * with only padding, composer and change flags; the arity of 3 passed to Lambda matches those
 * three parameters.
 */
internal class LordeTiaActivityLayout28(
    private val errorState: State<ErrorViewModel?>,
    private val activity: LordeTiaActivity,
    private val regulationDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val addSponsorDialogState: MutableState<Editorial?>,
    private val brasaVikParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val brasaVikCancelParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val brasaVikWelcomeDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>,
    private val inviteState: State<InviteViewModel>,
    private val headerState: State<LeagueHeaderState?>,
    private val whoIsInTheLeagueState: State<WhoIsInTheLeagueViewModel>,
    private val actionButtonState: State<LordeTiaButtonState?>,
    private val roundOverviewState: State<RoundOverviewViewModel>,
    private val highlightState: State<List<HighlightItem>?>,
    private val sortItemsState: State<RankingDropdownState?>,
    private val userTeamState: State<LeagueTeamItemViewModel>,
    private val teamsState: State<AlleRelViewModel>,
    private val selectedDropdownMenuState: MutableState<RankingType>,
    private val partialWarningState: State<Boolean>,
    private val onClickShareRoundOverview: (RoundOverviewViewModel) -> Unit,
    private val onClickExpandRoundOverview: (Boolean) -> Unit,
    private val onClickLineupStatus: (Boolean) -> Unit,
    private val onClickBetaLabel: () -> Unit,
    private val loadingState: State<Boolean>,
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {
    // Reads errorState first and takes exactly one branch. Because the states are read during
    // composition, a change to any of them reruns this body, which is how writing null to a dialog
    // state makes that dialog disappear.
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // Skip recomposition when the padding is unchanged and the composer allows skipping
        val dirty = if ((changed and 0xe) == 0) {
            // When the caller has not already recorded whether the padding changed, the composer
            // compares it itself and sets 4 for changed or 2 for unchanged in the padding's bits.
            changed or (if (composer.changed(paddingValues)) 4 else 2)
        } else {
            changed
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            // Keeps everything emitted last time; no state is read and no dialog or content is
            // recomposed.
            composer.skipToGroupEnd()
        } else {
            // Read once, so the when check and showError use the same value.
            val errorView = errorState.value
            when (errorView) {
                null -> {
                    // The first start opens the group for the whole no-error branch, closed just
                    // before that branch ends; the second, with the same key, opens the regulation
                    // block's group, closed right after that block.
                    composer.startReplaceableGroup(-469518623)
                    composer.startReplaceableGroup(-469518623)
                    // Composer.Empty marks a slot that has never been written; the blocks below
                    // compare against it to detect the first composition of each cached callback.
                    val empty = Composer.Empty
                    // The surrounding group is opened even when this state is null, so the
                    // positions of every later group stay the same whether or not the dialog
                    // shows.
                    regulationDialogState.value?.let { regulation ->
                        composer.startReplaceableGroup(1629548972)
                        val dismissChanged = composer.changed(regulationDialogState)
                        var onDismiss = composer.rememberedValue()
                        // The dismiss lambda is stored in the composer's slot and rebuilt only on
                        // first composition or when the state holder itself is reported as
                        // changed, so the dialog receives the same callback instance across
                        // recompositions.
                        if (dismissChanged || onDismiss === empty) {
                            onDismiss = { regulationDialogState.value = null }
                            composer.updateRememberedValue(onDismiss)
                        }
                        composer.endReplaceableGroup()
                        // rememberedValue returns an untyped value, so the cached lambda is cast
                        // back to a callback type.
                        @Suppress("UNCHECKED_CAST")
                        BrasaVikParticipateDialogLayout(
                            regulation,
                            onDismiss as () -> Unit,
                            { activity.onOpenRegulationClick() },
                            {
                                // Both confirm and cancel hand the activity a callback that only
                                // closes this dialog; unlike the brasaVik participate block below,
                                // no follow-up dialog is opened.
                                activity.onParticipateButtonClick(regulation) {
                                    regulationDialogState.value = null
                                }
                            },
                            {
                                activity.onCancelParticipateClick(regulation) {
                                    regulationDialogState.value = null
                                }
                            },
                            composer,
                            0,
                            0,
                        )
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-469517451)
                    // This state is also passed to lordeTiaContent, so the content can open this
                    // dialog; sponsorName is the only field of the model the dialog receives.
                    addSponsorDialogState.value?.let { sponsor ->
                        composer.startReplaceableGroup(1629550128)
                        val dismissChanged = composer.changed(addSponsorDialogState)
                        var onDismiss = composer.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            onDismiss = { addSponsorDialogState.value = null }
                            composer.updateRememberedValue(onDismiss)
                        }
                        composer.endReplaceableGroup()
                        // Not cached, so a new instance is built on each recomposition; it clears
                        // the state before asking the activity to replace the sponsor.
                        val onPositiveClick: () -> Unit = {
                            addSponsorDialogState.value = null
                            activity.onReplaceSponsorClick()
                        }
                        // The negative button gets its own remembered slot although it does the
                        // same as dismiss, because each cached value occupies its own position
                        // inside its own group.
                        composer.startReplaceableGroup(1629550449)
                        val negativeChanged = composer.changed(addSponsorDialogState)
                        var onNegativeClick = composer.rememberedValue()
                        if (negativeChanged || onNegativeClick === empty) {
                            onNegativeClick = { addSponsorDialogState.value = null }
                            composer.updateRememberedValue(onNegativeClick)
                        }
                        composer.endReplaceableGroup()
                        @Suppress("UNCHECKED_CAST")
                        ReplaceSponsorDialogLayout(
                            sponsor.sponsorName,
                            onDismiss as () -> Unit,
                            onPositiveClick,
                            onNegativeClick as () -> Unit,
                            composer,
                            0,
                            0,
                        )
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-469516748)
                    // Uses the same layout as the regulation dialog, but its confirm and cancel
                    // callbacks lead on to other dialogs.
                    brasaVikParticipateDialogState.value?.let { participate ->
                        composer.startReplaceableGroup(1629550859)
                        val dismissChanged = composer.changed(brasaVikParticipateDialogState)
                        var onDismiss = composer.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            onDismiss = { brasaVikParticipateDialogState.value = null }
                            composer.updateRememberedValue(onDismiss)
                        }
                        composer.endReplaceableGroup()
                        @Suppress("UNCHECKED_CAST")
                        BrasaVikParticipateDialogLayout(
                            participate,
                            onDismiss as () -> Unit,
                            { activity.onOpenRegulationClick() },
                            {
                                // The callback given to the activity closes this dialog and sets
                                // the welcome state to the same model, so on the next
                                // recomposition the welcome block below is composed instead.
                                activity.onParticipateButtonClick(participate) {
                                    brasaVikParticipateDialogState.value = null
                                    brasaVikWelcomeDialogState.value = participate
                                }
                            },
                            {
                                // The cancel path likewise swaps this dialog for the
                                // cancel-participate dialog, passing along the same model.
                                activity.onCancelParticipateClick(participate) {
                                    brasaVikParticipateDialogState.value = null
                                    brasaVikCancelParticipateDialogState.value = participate
                                }
                            },
                            composer,
                            0,
                            0,
                        )
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-469514750)
                    // Composed after the cancel path above sets its state; the dialog shows
                    // leagueName from that model.
                    brasaVikCancelParticipateDialogState.value?.let { cancelParticipate ->
                        composer.startReplaceableGroup(1629552869)
                        val dismissChanged = composer.changed(brasaVikCancelParticipateDialogState)
                        var onDismiss = composer.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            onDismiss = { brasaVikCancelParticipateDialogState.value = null }
                            composer.updateRememberedValue(onDismiss)
                        }
                        composer.endReplaceableGroup()
                        // The positive button calls onParticipateButtonClick again, and its
                        // callback clears both the participate and the cancel-participate states,
                        // so neither dialog remains.
                        val onClosePositive: () -> Unit = {
                            activity.onParticipateButtonClick(cancelParticipate) {
                                brasaVikParticipateDialogState.value = null
                                brasaVikCancelParticipateDialogState.value = null
                            }
                        }
                        // The negative button notifies the activity directly and clears only this
                        // dialog's state, leaving the participate state as it is.
                        val onCloseNegative: () -> Unit = {
                            activity.onCloseCancelParticipateClick()
                            brasaVikCancelParticipateDialogState.value = null
                        }
                        @Suppress("UNCHECKED_CAST")
                        BrasaVikCancelParticipateDialogLayout(
                            cancelParticipate.leagueName,
                            onDismiss as () -> Unit,
                            onClosePositive,
                            onCloseNegative,
                            composer,
                            0,
                            0,
                        )
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-469513672)
                    // Filled by the participate path above; confirm and dismiss each get a
                    // separately cached lambda, and both only clear the welcome state.
                    brasaVikWelcomeDialogState.value?.let { welcome ->
                        composer.startReplaceableGroup(1629554056)
                        val confirmChanged = composer.changed(brasaVikWelcomeDialogState)
                        var onClickConfirm = composer.rememberedValue()
                        if (confirmChanged || onClickConfirm === empty) {
                            onClickConfirm = { brasaVikWelcomeDialogState.value = null }
                            composer.updateRememberedValue(onClickConfirm)
                        }
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(1629554141)
                        val dismissChanged = composer.changed(brasaVikWelcomeDialogState)
                        var onDismiss = composer.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            onDismiss = { brasaVikWelcomeDialogState.value = null }
                            composer.updateRememberedValue(onDismiss)
                        }
                        composer.endReplaceableGroup()
                        // leagueName and zaldavanUrl come from the same model that was shown in
                        // the participate dialog.
                        val zaldavanUrl = welcome.zaldavanUrl
                        @Suppress("UNCHECKED_CAST")
                        showBrasaVikWelcomeDialog(
                            welcome.leagueName,
                            zaldavanUrl,
                            2131231971,
                            onClickConfirm as () -> Unit,
                            onDismiss as () -> Unit,
                            composer,
                            0,
                            0,
                        )
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-469513059)
                    // Leave confirmation; the content can open it because it also receives
                    // leaveDranoRaState.
                    leaveDranoRaState.value?.let { leaveLeague ->
                        composer.startReplaceableGroup(1629554505)
                        val dismissChanged = composer.changed(leaveDranoRaState)
                        var onDismiss = composer.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            onDismiss = { leaveDranoRaState.value = null }
                            composer.updateRememberedValue(onDismiss)
                        }
                        composer.endReplaceableGroup()
                        // Clears the state before calling onLeaveLeagueClicked, so the dialog
                        // closes whatever that call does.
                        val onClickLeave: () -> Unit = {
                            leaveDranoRaState.value = null
                            activity.onLeaveLeagueClicked(leaveLeague)
                        }
                        composer.startReplaceableGroup(1629554830)
                        // The cancel button has a separately cached lambda with the same effect as
                        // dismiss.
                        val cancelChanged = composer.changed(leaveDranoRaState)
                        var onClickCancel = composer.rememberedValue()
                        if (cancelChanged || onClickCancel === empty) {
                            onClickCancel = { leaveDranoRaState.value = null }
                            composer.updateRememberedValue(onClickCancel)
                        }
                        composer.endReplaceableGroup()
                        @Suppress("UNCHECKED_CAST")
                        LeaveDranoRaLayout(
                            leaveLeague,
                            onDismiss as () -> Unit,
                            onClickLeave,
                            onClickCancel as () -> Unit,
                            composer,
                            0,
                            0,
                        )
                    }
                    composer.endReplaceableGroup()
                    // Composed after all dialog blocks, whether or not any dialog is showing. The
                    // caller's padding is applied as a modifier, and three dialog states are
                    // passed as mutable holders so the content can open those dialogs itself; the
                    // regulation, cancel-participate and welcome states are only passed to the
                    // dialog blocks above.
                    activity.lordeTiaContent(
                        Modifier.padding(paddingValues),
                        inviteState,
                        headerState,
                        whoIsInTheLeagueState,
                        actionButtonState,
                        addSponsorDialogState,
                        brasaVikParticipateDialogState,
                        leaveDranoRaState,
                        roundOverviewState,
                        highlightState,
                        sortItemsState,
                        userTeamState,
                        teamsState,
                        selectedDropdownMenuState,
                        partialWarningState,
                        onClickShareRoundOverview,
                        onClickExpandRoundOverview,
                        onClickLineupStatus,
                        onClickBetaLabel,
                        composer,
                        0,
                        1073741824,
                        0,
                    )
                    // Composed after the content, so the loading indicator is added alongside the
                    // screen body rather than replacing it.
                    if (loadingState.value == true) {
                        LordeTiaActivity.loadingIndicator(activity, composer, 8)
                    }
                    // Closes the outer group opened at the start of the no-error branch.
                    composer.endReplaceableGroup()
                }
                else -> {
                    // With an error, only the error view is composed. The dialog states keep their
                    // values, so any dialog that was open reappears once errorState returns to
                    // null.
                    composer.startReplaceableGroup(-469518799)
                    activity.showError(errorView, composer, 64)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
