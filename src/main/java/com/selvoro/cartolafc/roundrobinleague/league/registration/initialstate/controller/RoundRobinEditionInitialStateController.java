/*
 * Implements InitialStateController for editing the existing league named by leagueId. It keeps
 * the id and seventeen collaborators in public final fields, all fixed at construction.
 * setInitialState hands the controller to a task started through ViewModelScopeKt.asyncInScope,
 * which reaches the id and every collaborator through that reference. Compared with the creation
 * controller, it adds the league id, the my-leagues repository and five presentation-package
 * objects whose field names, parameter names and types do not match one another.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.initialstate.controller;

import androidx.lifecycle.V_2;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl;
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository;
import com.selvoro.cartolafc.round.repository.RoundRepository;
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepositoryImpl;
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepository;
import com.selvoro.cartolafc.sponsors.repository.SponsorsRepositoryImpl;
import com.selvoro.cartolafc.team.team.repository.TeamRepository;
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl;
import com.selvoro.core.ViewModelScopeKt;

import presentation.AdLoadCallback;
import presentation.ClubsComparisonView;
import presentation.EditTextAccessibilityDelegate;
import presentation.EditTextFocusListener;
import presentation.EditTextKeyListener;
import presentation.EditorActionListener;
import presentation.NameCallback;
import presentation.NameCallbackImpl;
import presentation.NameSetter;
import presentation.PlaylistItem;

import app.error2.ErrorPresenter;
import advertisement.AdvertisementSource;
import ui.progress.VisibilityController;
import league2.LeagueInfoListener;
import league2.LeaguePresenter;
import app.notifications.state.NotificationsSink;
import app.notifications.state.NotificationsViewModel;
import app.loading.LoadingController;
import app.loading.LoadingControllerImpl;

import kotlinx.coroutines.K0_2;

import org.jetbrains.annotations.NotNull;

public final class RoundRobinEditionInitialStateController extends V_2 implements InitialStateController {

    @NotNull
    public final String leagueId;

    @NotNull
    public final MyRoundRobinLeaguesRepository myLeaguesRepository;

    @NotNull
    public final TeamRepository teamRepository;

    @NotNull
    public final RoundRepository roundRepository;

    @NotNull
    public final SponsorsRepository sponsorsRepository;

    @NotNull
    public final MarketStatusRepository marketStatusRepository;

    @NotNull
    public final AdvertisementRepository advertisementRepository;

    /**
     * Set from the constructor parameter gameSessionPresenter.
     */
    @NotNull
    public final ErrorPresenter session;

    @NotNull
    public final VisibilityController resources;

    @NotNull
    public final AdvertisementSource preferences;

    /**
     * Holds the AdLoadCallback passed as participantsLoader, seen only through the NameSetter
     * type.
     */
    @NotNull
    public final NameSetter detailLoader;

    /**
     * Holds the NameCallbackImpl passed as leagueRoundLoader, seen only through NameCallback.
     */
    @NotNull
    public final NameCallback standingsLoader;

    /**
     * Holds the EditTextKeyListener passed as startRoundSetter, typed EditorActionListener.
     */
    @NotNull
    public final EditorActionListener inviteLoader;

    /**
     * Holds the EditTextAccessibilityDelegate passed as currentRoundsPresenter, typed
     * EditTextFocusListener.
     */
    @NotNull
    public final EditTextFocusListener teamsLoader;

    /**
     * Holds the PlaylistItem passed as rankingPresenter, typed ClubsComparisonView.
     */
    @NotNull
    public final ClubsComparisonView roundLoader;

    /**
     * Receives the LeaguePresenter passed as leagueDetailPresenterImpl; the next two fields take
     * the NotificationsViewModel and the LoadingControllerImpl in the same way.
     */
    @NotNull
    public final LeagueInfoListener leagueRulesRepository;

    @NotNull
    public final NotificationsSink fenviMexRepository;

    @NotNull
    public final LoadingController leagueTermsRepository;

    public RoundRobinEditionInitialStateController(
            @NotNull String leagueId,
            @NotNull MyRoundRobinLeaguesRepositoryImpl myLeaguesRepositoryImpl,
            @NotNull TeamRepositoryImpl teamRepositoryImpl,
            @NotNull RoundRepositoryImpl roundRepositoryImpl,
            @NotNull SponsorsRepositoryImpl sponsorsRepository,
            @NotNull MarketStatusRepository marketStatusRepository,
            @NotNull AdvertisementRepositoryImpl advertisementRepositoryImpl,
            @NotNull ErrorPresenter gameSessionPresenter,
            @NotNull VisibilityController resources,
            @NotNull AdvertisementSource preferences,
            @NotNull AdLoadCallback participantsLoader,
            @NotNull NameCallbackImpl leagueRoundLoader,
            @NotNull EditTextKeyListener startRoundSetter,
            @NotNull EditTextAccessibilityDelegate currentRoundsPresenter,
            @NotNull PlaylistItem rankingPresenter,
            @NotNull LeaguePresenter leagueDetailPresenterImpl,
            @NotNull NotificationsViewModel fenviMexProvider,
            @NotNull LoadingControllerImpl leagueTermsRepositoryImpl
    ) {
        super();
        this.leagueId = leagueId;
        // The repositories arrive as Impl classes, except MarketStatusRepository, and are stored
        // under their interface types.
        this.myLeaguesRepository = myLeaguesRepositoryImpl;
        this.teamRepository = teamRepositoryImpl;
        this.roundRepository = roundRepositoryImpl;
        this.sponsorsRepository = sponsorsRepository;
        this.marketStatusRepository = marketStatusRepository;
        this.advertisementRepository = advertisementRepositoryImpl;
        this.session = gameSessionPresenter;
        this.resources = resources;
        this.preferences = preferences;
        // From here on, each field is assigned from the parameter at the same position, not from
        // the one with a matching name. Check each parameter's type against its field before
        // reordering either list.
        this.detailLoader = participantsLoader;
        this.standingsLoader = leagueRoundLoader;
        this.inviteLoader = startRoundSetter;
        this.teamsLoader = currentRoundsPresenter;
        this.roundLoader = rankingPresenter;
        this.leagueRulesRepository = leagueDetailPresenterImpl;
        this.fenviMexRepository = fenviMexProvider;
        this.leagueTermsRepository = leagueTermsRepositoryImpl;
    }

    @NotNull
    @Override
    public final K0_2 setInitialState() {
        // Each call builds a new task object holding this controller and null and returns
        // asyncInScope's result, typed K0_2 where the interface declares Job. leagueId is not
        // passed on its own; the task reads it from the controller.
        return ViewModelScopeKt.asyncInScope(this, new RoundRobinEditionInitialStateController$setInitialState$1(this, null));
    }
}
