/*
 * Holds every argument of the activity's layout composable, including the two mutable dialog
 * states and the scaffold state. On invoke it passes all ten back to the layout in the declared
 * order. The mutable states are passed as references, so any writes the layout makes go to the
 * same state objects.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import app.error.ErrorViewModel
import com.selvoro.cartolafc.brasavik.onboarding.view.item.BrasaVikItemViewModel
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

/**
 * Recomposes [BrasaVikOnboardingActivity.BrasaVikOnboardingLayout].
 */
class BrasaVikOnboardingLayout10(
    private val activity: BrasaVikOnboardingActivity,
    private val itemsState: State<List<BrasaVikItemViewModel>?>,
    private val onClickItem: (SponsoredLeagueParticipateViewModel) -> Unit,
    private val onClickFinish: () -> Unit,
    private val loadingState: State<Boolean>,
    private val errorState: State<ErrorViewModel?>,
    private val brasaVikParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val brasaVikWelcomeDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val scaffoldState: ScaffoldState,
    private val onShow: (Int) -> Unit,
    private val onHidden: (Int) -> Unit
) {
    @Composable
    fun invoke() {
        // The order must match the layout's parameters, because the two dialog states share a type
        // and so do onShow and onHidden.
        activity.BrasaVikOnboardingLayout(itemsState, onClickItem, onClickFinish, loadingState, errorState, brasaVikParticipateDialogState, brasaVikWelcomeDialogState, scaffoldState, onShow, onHidden)
    }
}
