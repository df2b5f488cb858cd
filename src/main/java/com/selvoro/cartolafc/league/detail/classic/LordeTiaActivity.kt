package com.selvoro.cartolafc.league.detail.classic

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer

import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaActionButtonLayout
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LordeTiaButtonState
import com.selvoro.cartolafc.league.detail.classic.view.actionbutton.LeagueAction
import com.selvoro.cartolafc.league.detail.classic.view.header.ClassicDefaultLeagueHeaderLayout
import com.selvoro.cartolafc.league.detail.classic.view.header.ClassicEditorialLeagueHeaderLayout
import com.selvoro.cartolafc.league.detail.classic.view.header.LeagueHeaderState
import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteLayout
import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteViewModel
import com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague.WhoIsInTheLeagueLayout
import com.selvoro.cartolafc.league.detail.classic.view.whoisintheleague.WhoIsInTheLeagueViewModel
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import editorial.Editorial

import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LordeTiaActivity : AppCompatActivity() {

    private fun onClickButtonParticipate(leagueId: String) {
        // Each click starts its own coroutine on Dispatchers.IO, so the view model call runs off
        // the main thread and is not cancelled with the activity.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.onClickButtonParticipate(leagueId)
        }
    }

    private fun onClickButtonRequestParticipate(leagueId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.onClickButtonRequestParticipate(leagueId)
        }
    }

    @Composable
    private fun Loading() {
        SpinInCircleLoading()
    }

    @Composable
    private fun HeaderLayout(
            inviteState: State<InviteViewModel?>,
            headerState: State<LeagueHeaderState?>,
            whoIsInTheLeagueState: State<WhoIsInTheLeagueViewModel?>,
            actionButtonState: State<LordeTiaButtonState?>,
            addSponsorDialogState: MutableState<Editorial?>,
            sponsoredLeagueParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
            leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>
    ) {
        MaterialTheme {
            Column(
                    Modifier.fillMaxWidth().wrapContentHeight()
            ) {
                // EnterTransition.None makes the invite banner appear at once; only the exit is
                // animated.
                AnimatedVisibility(
                        visible = inviteState.value != null,
                        enter = EnterTransition.None
                ) {
                    // AnimatedVisibility can keep drawing its content while the exit runs, and by
                    // then the value may already be null, so the layout is skipped rather than
                    // force-unwrapped.
                    inviteState.value?.let {
                        InviteLayout(it, this@LordeTiaActivity)
                    }
                }
                // Casts are needed because State.value is an interface property, which Kotlin
                // cannot smart-cast after the type check.
                when(headerState.value){
                    is LeagueHeaderState.Default -> ClassicDefaultLeagueHeaderLayout(headerState = headerState.value as LeagueHeaderState.Default, callback = ::onDefaultHeaderAction)
                    is LeagueHeaderState.Editorial -> ClassicEditorialLeagueHeaderLayout(headerState = headerState.value as LeagueHeaderState.Editorial, callback = ::onEditorialHeaderAction, editorialRegulationListener = ::onEditorialRegulationAction)
                    // No header state means no header is drawn; the rest of the column still
                    // renders.
                    null -> Unit
                    else -> Unit
                }
                whoIsInTheLeagueState.value?.let {
                    WhoIsInTheLeagueLayout(whoIsInTheLeagueViewModel = it)
                }

                actionButtonState.value?.let { viewModelState ->
                    LordeTiaActionButtonLayout(
                            viewModel = viewModelState,
                            callback = when(viewModelState.action) {
                                is LeagueAction.NoAction -> {
                                    {
                                        onClickNoAction()
                                    }
                                }
                                is LeagueAction.SponsorAdd -> remember(key1 = addSponsorDialogState, key2 = viewModelState){
                                    {
                                        // Only stores the editorial in the dialog state; no
                                        // request is made here.
                                        addSponsorDialogState.value = (viewModelState.action as LeagueAction.SponsorAdd).editorial
                                    }
                                }
                                is LeagueAction.SponsorRemove -> {
                                    {
                                        val action = viewModelState.action as LeagueAction.SponsorRemove
                                        // Removal is handed to the view model right away, with no
                                        // confirmation dialog.
                                        viewModel.removeSponsorLeague(this@LordeTiaActivity, action.id, action.token)
                                    }
                                }
                                is LeagueAction.SponsoredLeagueParticipate -> remember(key1 = sponsoredLeagueParticipateDialogState, key2 = viewModelState){
                                    {
                                        sponsoredLeagueParticipateDialogState.value = (viewModelState.action as LeagueAction.SponsoredLeagueParticipate).sponsoredLeagueParticipateViewModel
                                    }
                                }
                                is LeagueAction.Leave -> remember(key1 = leaveDranoRaState, key2 = viewModelState){
                                    {
                                        leaveDranoRaState.value = (viewModelState.action as LeagueAction.Leave).leaveDranoRaViewModel
                                    }
                                }
                                is LeagueAction.Participate -> {
                                    {
                                        // The slug is what gets passed as the league id.
                                        onClickButtonParticipate((viewModelState.action as LeagueAction.Participate).leagueSlug)
                                    }
                                }
                                is LeagueAction.Invite -> {
                                    {
                                        service.inviteToLeague(this@LordeTiaActivity, (viewModelState.action as LeagueAction.Invite).leagueSlug)
                                    }
                                }
                                is LeagueAction.RequestParticipate -> {
                                    {
                                        onClickButtonRequestParticipate((viewModelState.action as LeagueAction.RequestParticipate).leagueSlug)
                                    }
                                }
                                // A null action still shows the button, but clicking it does
                                // nothing.
                                null -> ({})
                            }
                    )
                }
            }
        }
    }

    // Lets a plain function be registered as a LiveData observer.
    class ChangedObserverAdapter(@JvmField val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) = function.invoke(value)

        /**
         * Exposes the wrapped lambda so equals can compare against another FunctionAdapter.
         */
        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two adapters count as equal when they wrap the same function, so a fresh adapter over an
         * already registered function matches the existing observer on removal or re-registration.
         */
        override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()

        /**
         * Hashes only the wrapped function, keeping the hash consistent with equals.
         */
        override fun hashCode() = function.hashCode()

    }
}
