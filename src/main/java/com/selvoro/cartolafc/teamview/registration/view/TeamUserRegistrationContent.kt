/*
 * Builds the team registration screen in Compose. An activity extension turns the presenters'
 * LiveData into Compose State. It builds the logout, club selection and touchpoint callbacks and
 * hands everything, with a remembered ScaffoldState, to TeamUserRegistrationLayout.
 * TeamUserRegistrationContent is a padding-taking body that can raise a name validation error
 * dialog and then renders the activity's form. A small suspend helper shows snackbar messages.
 */
package com.selvoro.cartolafc.teamview.registration.view

import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.map
import app.analytics.Event2
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import buttons.ButtonState
import cache.SessionCache
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.teamview.registration.navigator.Type
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.dialog.LeagueNameValidationErrorDialogLayout
import com.selvoro.cartolafc.ui.theme.dropdown.DropDownMenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import store.SessionStore

/**
 * Scaffold body. It renders the activity's form with every state and callback passed through
 * unchanged, preceded by the validation error dialog while teamNameFailureDialogState is true.
 */
class TeamUserRegistrationContent(
    private val teamNameFailureDialogState: MutableState<Boolean?>,
    private val activity: TeamUserRegistrationActivity,
    private val teamNameState: MutableState<String?>,
    private val teamNameErrorMessageState: State<String?>,
    private val playerNameState: MutableState<String?>,
    private val playerNameErrorMessageState: State<String?>,
    private val clubsState: State<List<DropDownMenuItem<Int>>?>,
    private val selectedDropdownMenuState: MutableState<Int?>,
    private val accountTypeImageResId: Int,
    private val accountTypeImageDescription: String,
    private val showAccountTypeKnowMore: Boolean,
    private val buttonState: State<ButtonState?>,
    private val showLogoutButton: Boolean,
    private val onSelectClub: () -> Unit,
    private val onClickLogout: () -> Unit,
    private val onClickTouchpointPro: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Only an explicit true shows the dialog; null and false both hide it.
        if (teamNameFailureDialogState.value == true) {
            // Keying remember on the MutableState keeps the same lambda across recompositions
            // until a different state object is passed in.
            val onDismissRequest = remember(teamNameFailureDialogState) {
                { teamNameFailureDialogState.value = false }
            }
            // Hides the dialog and validates the current team name again
            val onTryAgain: () -> Unit = {
                teamNameFailureDialogState.value = false
                val teamName = teamNameState.value
                if (teamName != null) {
                    // Reached only when a team name has been typed; a null name just closes the
                    // dialog. The current team's name goes in first and is null when activity.team
                    // is null.
                    val validateTeamNameController = activity.validateTeamNameController
                    val team = activity.team
                    validateTeamNameController.validate(team?.name, teamName)
                }
            }
            // This mirrors the dismiss lambda above.
            val onCancel = remember(teamNameFailureDialogState) {
                { teamNameFailureDialogState.value = false }
            }
            LeagueNameValidationErrorDialogLayout(onDismissRequest, onTryAgain, onCancel)
        }
        // The form is composed whether or not the dialog is up, so it stays in composition while
        // the dialog shows.
        activity.TeamUserRegistrationForm(
            Modifier.padding(paddingValues),
            teamNameState,
            teamNameErrorMessageState,
            playerNameState,
            playerNameErrorMessageState,
            clubsState,
            selectedDropdownMenuState,
            accountTypeImageResId,
            accountTypeImageDescription,
            showAccountTypeKnowMore,
            buttonState,
            showLogoutButton,
            onSelectClub,
            onClickLogout,
            onClickTouchpointPro
        )
    }
}

/**
 * Gathers the activity's state holders and presenter LiveData, builds the callbacks, and renders
 * TeamUserRegistrationLayout. The type field decides between registration and edition behaviour.
 */
@Composable
internal fun TeamUserRegistrationActivity.teamUserRegistrationContent(
    accountTypeImageResId: Int,
    accountTypeImageDescription: String,
    showAccountTypeKnowMore: Boolean,
    showLogoutButton: Boolean
) {
    // Remembered so the snackbar host keeps its state across recompositions; the same instance
    // goes to the layout.
    val scaffoldState = rememberScaffoldState()

    // Shows a pending edit error once, then clears it
    val editError = editPresenter.errors.observeAsComposeState()
    // The snackbar runs in a new Main scope rather than one tied to the composition, so leaving
    // this screen does not cancel it. The value is cleared at once, without waiting for the
    // snackbar to end.
    editError.value
        ?.let { message ->
            CoroutineScope(Dispatchers.Main).launch { showSnackbarCoroutine(scaffoldState, message) }
            editError.value = null
        }

    // The team name, player name and selected club are the activity's own MutableStates passed by
    // reference, so edits made in the layout land in the activity's fields.
    val registerTeamNameText = teamNameState
    val registerTeamNameValidationError = teamNameErrorPresenter.error.observeAsState()
    val registerTeamNameValidationApproved = teamNameErrorPresenter.validated.observeAsComposeState()

    val registerCoachNameText = playerNameState
    val registerCoachNameValidationError = playerNameErrorPresenter.observable.observeAsState()

    // The clubs fetched, as the dropdown's items: the club's id and name.
    val clubs = remember { clubsPresenter.observable.map { it.map { club -> DropDownMenuItem(club.id, club.name) } } }
        .observeAsState()
    val selectedClubId = selectedClubIdState

    // observeAsState without an initial value yields null until actionButtonPresenter first emits.
    val validateClubState = actionButtonPresenter.stateLiveData.observeAsState()

    // onClickHome is set only in edition mode, where it goes back; in registration it is null.
    this@teamUserRegistrationContent.TeamUserRegistrationLayout(
        teamNameState = registerTeamNameText,
        teamNameErrorMessageState = registerTeamNameValidationError,
        playerNameState = registerCoachNameText,
        playerNameErrorMessageState = registerCoachNameValidationError,
        clubsState = clubs,
        selectedDropdownMenuState = selectedClubId,
        accountTypeImageResId = accountTypeImageResId,
        accountTypeImageDescription = accountTypeImageDescription,
        showAccountTypeKnowMore = showAccountTypeKnowMore,
        buttonState = validateClubState,
        showLogoutButton = showLogoutButton,
        onClickHome = if (type == Type.EDITION) 
            { { onBackPressed() } } 
            else null,
        onClickLogout = {
            AuthCoroutineScope.createScope(Dispatchers.IO).launch {
                // Logout runs on an IO scope from AuthCoroutineScope, and the steps below follow
                // only after logout() returns.
                Auth.AuthHolder.instance.logout()
                // runOnUiThread is needed because this block runs on an IO dispatcher; the
                // runnable is posted to the main thread while the clearing below continues here.
                runOnUiThread(RegistrationStartRunnable(this@teamUserRegistrationContent))
                // Drop the cached data of the logged out session
                SessionCache.first = null
                SessionCache.second = null
                SessionCache.third = null
                SessionCache.fourth = null
                SessionCache.fifth = null
                SessionCache.sixth = null
                SessionCache.seventh = null
                // The five SessionStore fields are cleared along with the seven SessionCache
                // fields.
                SessionStore.first = null
                SessionStore.second = null
                SessionStore.third = null
                SessionStore.fourth = null
                SessionStore.fifth = null
            }
        },
        onSelectClub = {
            // A club chosen in the dropdown counts towards the button state.
            validateClubController.actionButtonPresenter.setPasswordValid()
        },
        onClickTouchpointPro = {
            val touchpointOriginId = if (type != Type.EDITION) TouchPointOrigins.TEAM_REGISTRATION.originId
                else TouchPointOrigins.TEAM_EDITION.originId
            val intent = Intent(this@teamUserRegistrationContent, LandingPageActivity::class.java)
            intent.putExtra("ORIGIN_ID_EXTRA", touchpointOriginId)
            startActivity(intent)
            val tracker = Tracker.Factory.create()
            if (type != Type.EDITION) {
                // Both branches build the same category and action and differ only in the label,
                // registration or edition. This matches the origin id sent to LandingPageActivity
                // in ORIGIN_ID_EXTRA.
                val event = Event2.Builder()
                event.category = Category.TOUCHPOINT_PRO.value
                event.action = Action.CUSTOMIZATION.value
                event.label = Label.TEAM_REGISTRATION.value
                tracker.trackAction(event.build())
            } else {
                val event = Event2.Builder()
                event.category = Category.TOUCHPOINT_PRO.value
                event.action = Action.CUSTOMIZATION.value
                event.label = Label.TEAM_EDITION.value
                tracker.trackAction(event.build())
            }
        },
        scaffoldState = scaffoldState,
    )
}

/**
 * showSnackbar suspends until the snackbar is dismissed or times out, which is why callers launch
 * this in its own coroutine.
 */
private suspend fun showSnackbarCoroutine(scaffoldState: ScaffoldState, message: String) {
    scaffoldState.snackbarHostState.showSnackbar(message)
}
