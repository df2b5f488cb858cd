/*
 * Builds the sponsor registration screen from the activity's presenters and runs the save step for
 * the chosen sponsors. The composable turns each presenter stream into Compose state and shows any
 * pending failure as a snackbar. It then hands those states, the scaffold state and two click
 * handlers to the activity's layout. The suspend save function picks a controller call by the
 * activity's action type and awaits it. Only a true result sets RESULT_OK and finishes the
 * activity.
 */
package com.selvoro.cartolafc.sponsors.registration

import android.app.Activity
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.sponsors.registration.view.SponsorViewModel
import com.selvoro.cartolafc.team.team.Team

@Composable fun SponsorRegistrationActivityOnCreate(activity: SponsorRegistrationActivity) {
    val scaffoldState = rememberScaffoldState()

    val failure = activity.sponsorRegistrationPresenter.failureState.observeAsComposeState()
    // showSnackbar clears the failure once it is queued, so later recompositions do not show the
    // same message again.
    showSnackbar(scaffoldState, failure)

    val loading = activity.loadingPresenter.observable.observeAsState()
    val error = activity.errorPresenter.errorObservable.observeAsState()
    val success = activity.sponsorRegistrationPresenter.successState.observeAsState()
    val validation = activity.sponsorRegistrationPresenter.validationState.observeAsComposeState()
    val shouldUpdate = activity.sponsorRegistrationPresenter.shouldUpdateButtonState.observeAsComposeState()

    activity.SponsorRegistrationActivityLayout(
        error = error,
        event = loading,
        successMessage = success,
        fieldsValidated = validation,
        shouldUpdateButtonState = shouldUpdate,
        scaffoldState = scaffoldState,
        onRegulationClick = activity::onClickRegulation,
        onHomeClick = activity::onClickHome,
        fullNameHeader = activity.actionType != ActionType.EDITION
    )
}

internal suspend fun saveSponsors(
    activity: SponsorRegistrationActivity,
    team: Team,
    chestSponsor: SponsorViewModel,
    armSponsor: SponsorViewModel
) {
    // If the awaited result is false, or the action type has no branch here, the activity stays
    // open and no result is set.
    when (activity.actionType) {
        ActionType.CREATION -> {
            val result = activity.controller.createSponsors(team = team).await()
            if (result) {
                // Creation and reactivation open a follow-up screen, chosen by the beta check,
                // before finishing.
                if (activity.analyticsTracker.isBeta()) activity.preferences.openActivitySecondary(activity) else activity.preferences.openActivityPrimary(activity)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
        ActionType.EDITION -> {
            // Editing passes only the two sponsor ids; the team argument is not used in this
            // branch.
            val result = activity.controller.editSponsors(chestId = chestSponsor.sponsorId, armId = armSponsor.sponsorId).await()
            if (result) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
        ActionType.REACTIVATION -> {
            val result = activity.controller.reactivateSponsors(team = team).await()
            if (result) {
                if (activity.analyticsTracker.isBeta()) activity.preferences.openActivitySecondary(activity) else activity.preferences.openActivityPrimary(activity)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
        else -> {
            // do nothing
        }
    }
}
