/*
 * Builds the league registration screen by turning the activity's LiveData holders into Compose
 * state and handing that state, with callbacks, to activity.layout. The league name is observed
 * through a manual observer bound to the activity, while the other fields use
 * observeAsComposeState or observeAsState. The same state objects go to the layout, to
 * onNameChanged and to RoundRobinLeagueSaveAction, so the save and change paths read what the user
 * last edited. Messages from the edit state holder are shown on the scaffold's snackbar host.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.extensions.observeAsComposeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import participants.NumberOfParticipantsOptions

@Composable
internal fun RoundRobinLeagueRegistrationContent(
    activity: RoundRobinLeagueRegistrationActivity
) {
    // With neverEqualPolicy, every assignment notifies readers, even when the value is unchanged.
    // For example, the LiveData emitting the same name twice still triggers recomposition.
    val leagueNameState = remember { mutableStateOf<String?>(null, neverEqualPolicy()) }

    // Because the effect is keyed on activity, the observer is registered once for each activity
    // instance and detached in onDispose. Recomposition therefore does not stack duplicate
    // observers.
    DisposableEffect(activity) {
        val nameObserver = Observer<String?> {
            leagueNameState.value = it
        }
        // The activity is the lifecycle owner, so LiveData delivers names only while the activity
        // is at least started.
        activity.nameStateHolder.nameLiveData.observe(activity, nameObserver)
        onDispose { activity.nameStateHolder.nameLiveData.removeObserver(nameObserver) }
    }

    // The description is kept in a local because the change callbacks and the save action read the
    // same state object.
    val leagueDescriptionState = activity.descriptionStateHolder.nameLiveData.observeAsComposeState()

    val leaguePrivacySelectionState = activity.privacyStateHolder.privacyLiveData.observeAsComposeState()

    // Raffle uses Compose's observeAsState rather than the project extension. It is passed only to
    // the layout, not to onNameChanged or the save action.
    val leagueRaffleSelectionState = activity.raffleStateHolder.flagLiveData.observeAsState()

    // The turns state reaches the layout and the save action, but it is not passed to
    // onNameChanged.
    val leagueTurnsSelectionState =
        activity.turnsStateHolder.intLiveData.observeAsComposeState()

    // The selected participant count comes from the holder's durationMessages stream.
    val leagueNumberOfParticipantsSelectionState =
        activity.numberOfParticipantsStateHolder.durationMessages.observeAsComposeState()

    val leagueSponsorsSelectionState =
        activity.sponsorsStateHolder.countLiveData.observeAsComposeState()

    // Remembered, so the same snackbar host survives recomposition and is shared by the layout and
    // showSnackBarMessage.
    val scaffoldState = rememberScaffoldState()
    val snackBarMessageState = activity.editStateHolder.name.observeAsComposeState()
    // A pending message is shown once and then cleared
    snackBarMessageState.value?.let {
        // showSnackBarMessage suspends, so it cannot run in the composable body directly. Each
        // pending message therefore gets its own coroutine on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            showSnackBarMessage(scaffoldState, it)
        }
        // Setting the value to null right after the launch means the next recomposition sees no
        // message and does not launch a second snackbar.
        snackBarMessageState.value = null
    }

    // The privacy and turns change callbacks both call onNameChanged with the name, description,
    // privacy and participant states. The participant options start as two empty lists until the
    // holder emits. Each recomposition builds a new RoundRobinLeagueSaveAction over the same state
    // objects.
    activity.layout(
        type = activity.type,
        errorObservable = activity.errorPresenter.errorObservable.observeAsState(),
        loadingObservable = activity.loadingPresenter.observable.observeAsState(),
        leagueName = leagueNameState,
        leagueNameError = activity.leagueNameErrorStateHolder.errorMessage.observeAsState(),
        leagueDescriptionLength = activity.leagueDescriptionLength.observeAsComposeState(),
        leagueDescription = leagueDescriptionState,
        leagueDescriptionError = activity.leagueDescriptionErrorStateHolder.messages.observeAsState(),
        leaguePrivacySelection = leaguePrivacySelectionState,
        leagueRaffleSelection = leagueRaffleSelectionState,
        onChangePrivacySelection = {
            onNameChanged(
                activity,
                leagueNameState,
                leagueDescriptionState,
                leaguePrivacySelectionState,
                leagueNumberOfParticipantsSelectionState
            )
        },
        leagueTurnsSelection = leagueTurnsSelectionState,
        onChangeTurnsSelection = {
            onNameChanged(
                activity,
                leagueNameState,
                leagueDescriptionState,
                leaguePrivacySelectionState,
                leagueNumberOfParticipantsSelectionState
            )
        },
        leagueNumberOfParticipantsSelection = leagueNumberOfParticipantsSelectionState,
        leagueNumberOfParticipants = activity.numberOfParticipantsStateHolder.numberOfParticipantsOptions.observeAsState(
            NumberOfParticipantsOptions(
                listOf(), listOf()
            )
        ),
        leagueSponsorsSelection = leagueSponsorsSelectionState,
        leagueSponsors = activity.sponsorsStateHolder.itemsLiveData.observeAsState(),
        isEnabledSaveButton = activity.buttonStateHolder.loading.observeAsState(),
        shouldDisplayAd = activity.stickyAdPresenter.advertisementState.observeAsState(),
        onSavePress = RoundRobinLeagueSaveAction(
            activity = activity,
            leagueNameState = leagueNameState,
            leagueDescriptionState = leagueDescriptionState,
            leaguePrivacySelectionState = leaguePrivacySelectionState,
            leagueNumberOfParticipantsSelectionState = leagueNumberOfParticipantsSelectionState,
            leagueSponsorsSelectionState = leagueSponsorsSelectionState,
            leagueTurnsSelectionState = leagueTurnsSelectionState,
        ),
        rememberScaffoldState = scaffoldState,
    )
}
