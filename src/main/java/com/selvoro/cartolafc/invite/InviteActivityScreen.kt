/*
 * Builds the invites screen. onCreate wires an InviteController to repositories that share the
 * signed-in Auth provider, starts the fetch, then renders a Scaffold whose body reads four
 * observables (error, loading, invites, leagues) as Compose state. The activity also serves as the
 * controller's ViewTextWatcher, turning each refusal into a long toast. The accept and decline
 * extensions route each row's buttons to the controller method for the invite's kind and its isPro
 * flag.
 */
package com.selvoro.cartolafc.invite

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.error.ErrorViewModel
import app.error2.DefaultErrorPresenter
import app.invite.model.Invite
import app.invite.model.RequestInvite
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import com.selvoro.cartolafc.invite.challenge.repository.ChallengeInviteRepository
import com.selvoro.cartolafc.invite.controller.InviteController
import com.selvoro.cartolafc.invite.controller.ViewTextWatcher
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInviteRepository
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import java.lang.ref.WeakReference

/**
 * The list of pending invites and requests, opened by AppNavigator.openInvite and by deep links.
 * InviteActivity.kt beside it holds the screen's item composables; InviteController fetches the
 * invites of the signed-in team and publishes them to the presenter.
 */
class InviteActivity : ComponentActivity(), ViewTextWatcher {
    /**
     * Each presenter is created on first access. The controller receives these same instances in
     * onCreate, and setContent observes them, so what the controller publishes reaches the UI.
     */
    val presenter by lazy(InviteListsPresenterProvider)
    val loadingPresenter by lazy(LoadingPresenterProvider)
    val errorPresenter by lazy { DefaultErrorPresenter(null, null, null) }
    /**
     * Set in onCreate before setContent; the accept and decline functions run only from rows
     * composed afterwards, so they find it initialized.
     */
    lateinit var controller: InviteController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = Auth.AuthHolder.instance
        // Held through a WeakReference, so keeping it there does not keep a destroyed activity
        // alive.
        Auth.AuthHolder.gidc.activityReference = WeakReference(this)
        // Every repository factory receives the same Auth provider. The last argument passes this
        // activity as the ViewTextWatcher that shows refusal messages.
        controller = InviteController(
            presenter,
            LeagueInviteRepository.LeagueInviteRepositoryFactory().apply { auth = provider }.create(),
            ChallengeInviteRepository.Factory().apply { this.provider = provider }.create(),
            RoundRobinLeagueInviteRepository.RoundRobinLeagueInviteRepositoryFactory().apply { this.provider = provider }.build(),
            LeagueRepository.LeagueRepositoryFactory().apply { this.provider = provider }.create(),
            ChallengesRepository.Factory().apply { auth = provider }.create(),
            MyRoundRobinLeaguesRepository.Factory().apply { this.provider = provider }.create(),
            loadingPresenter,
            errorPresenter,
            TeamRepository.Builder().apply { auth = provider }.build(),
            this
        )
        // The fetch starts before setContent; results land in the presenters' LiveData, and
        // observeAsState later picks up whatever value they hold.
        controller.fetchItems()
        setContent {
            // Each observeAsState value is null until its LiveData has one, so the body gets
            // nullable error, loading, invites and leagues.
            Scaffold(topBar = { InviteActivityLayoutToolbar() }) { scope ->
                InviteActivityLayoutBody(
                    scope,
                    errorPresenter.errorObservable.observeAsState().value,
                    loadingPresenter.observable.observeAsState().value,
                    presenter.invitesLiveData.observeAsState().value,
                    presenter.leaguesLiveData.observeAsState().value
                )
            }
        }
    }

    override fun showChallengeLimitReached() = showMessage(getString(R.string.invite_challenge_limit_reached))

    override fun showFreeLimitReached() = showMessage(getString(R.string.invite_free_limit_reached))

    override fun showProLimitReached() = showMessage(getString(R.string.invite_pro_limit_reached))

    /**
     * A null message falls back to the generic participation string; the knockout variant below
     * uses the same fallback.
     */
    override fun showLeagueParticipationError(message: String?) =
        showMessage(message ?: getString(R.string.invite_participation_error))

    override fun showKnockoutParticipationError(message: String?) =
        showMessage(message ?: getString(R.string.invite_participation_error))

    private fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

@Composable
internal fun InviteActivity.showError(error: ErrorViewModel) {
    Text(text = stringResource(error.messageResId))
}

@Composable
internal fun InviteActivity.renderEmptyState() {
    Text(text = "Nenhum convite")
}

@Composable
internal fun InviteActivity.InviteContent(modifier: Modifier, invites: List<Invite>, requests: List<RequestInvite>) {
    LazyColumn(modifier = modifier) {
        // Invites come before requests in one LazyColumn, both addressed by index. The fourth
        // callback is empty, so that action does nothing.
        items(invites.size) { index -> InviteItem(invites[index], { accept(it) }, { decline(it) }, {}) }
        items(requests.size) { index -> RequestItem(requests[index], { accept(it) }, { decline(it) }, {}) }
    }
}

/** Accepts through the controller's flow for the invite's kind and plan. */
internal fun InviteActivity.accept(invite: Invite) = when (invite) {
    is Invite.LordeTiaInvite ->
        if (invite.isPro) controller.acceptLordeTiaInvitePro(invite.id) else controller.acceptLordeTiaInviteFree(invite.id)
    is Invite.LorveMexInvite ->
        if (invite.isPro) controller.acceptKnockoutInvitePro(invite.id) else controller.acceptKnockoutInviteFree(invite.id)
    is Invite.ChallengeInviteNotOpponent, is Invite.ChallengeInviteOpponent ->
        if (invite.isPro) controller.acceptChallengeInvitePro(invite.id) else controller.acceptChallengeInviteFree(invite.id)
    is Invite.RoundRobinLeagueInvite ->
        if (invite.isPro) controller.acceptRoundRobinLeagueInvitePro(invite.id) else controller.acceptRoundRobinLeagueInviteFree(invite.id)
}

/**
 * Both league kinds decline through the same league call, while challenges and round-robin leagues
 * use their own. Because this when is an expression with no else, a new Invite subtype must be
 * handled here and in accept before it compiles.
 */
internal fun InviteActivity.decline(invite: Invite) = when (invite) {
    is Invite.LordeTiaInvite, is Invite.LorveMexInvite -> controller.declineLeagueInvite(invite.id)
    is Invite.ChallengeInviteNotOpponent, is Invite.ChallengeInviteOpponent -> controller.declineChallengeInvite(invite.id)
    is Invite.RoundRobinLeagueInvite -> controller.declineRoundRobinLeagueInvite(invite.id)
}

/** A request to join a league is answered as a league invite, by its message id. */
internal fun InviteActivity.accept(request: RequestInvite) = when (request) {
    is RequestInvite.LordeTiaRequestInvite ->
        if (request.isPro) controller.acceptLordeTiaInvitePro(request.id) else controller.acceptLordeTiaInviteFree(request.id)
    is RequestInvite.LorveMexRequestInvite ->
        if (request.isPro) controller.acceptKnockoutInvitePro(request.id) else controller.acceptKnockoutInviteFree(request.id)
}

/**
 * Every request, whatever its kind or plan, is declined through declineLeagueInvite with its id.
 */
internal fun InviteActivity.decline(request: RequestInvite) = controller.declineLeagueInvite(request.id)
