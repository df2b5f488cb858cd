/*
 * Holds every collaborator of the classic league detail screen and starts that screen's actions as
 * coroutines in the view model's scope. The constructor copies each argument into a public final
 * field and fills one more field, settings, from ClassicRankingTypes.INSTANCE. Each action builds
 * a LordeTiaController block carrying this view model and its arguments. The invitation and
 * participation actions start it through kotlinx.coroutines.g_2.a and return the P_2 it gives
 * back, while fetchItems and the regulation actions go through ViewModelScopeKt and return
 * nothing. Static getters each return one field of a given view model.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.error2.ErrorPresenter;
import app.league.rankings.ClassicRankingTypes;
import ui.progress.VisibilityController;

import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository;
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl;
import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserChecker;
import com.selvoro.cartolafc.auth.underaged.UnderAgedUserCheckerImpl;
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepository;
import com.selvoro.cartolafc.invite.league.repository.LeagueInviteRepositoryImpl;
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.RoundOverviewGenerator;
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.RoundOverviewGeneratorImpl;
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository;
import com.selvoro.cartolafc.league.myleagues.repository.MyLeaguesRepositoryImpl;
import com.selvoro.cartolafc.league.participate.repository.LeagueParticipateRepository;
import com.selvoro.cartolafc.league.participate.repository.LeagueParticipateRepositoryImpl;
import com.selvoro.cartolafc.lineup.byround.LineUpById;
import com.selvoro.cartolafc.lineup.byround.LineUpByIdImpl;
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository;
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepository;
import com.selvoro.cartolafc.sponsors.regulation.repository.RegulationRepositoryImpl;
import com.selvoro.cartolafc.sponsors.repository.model.RankingType;
import com.selvoro.cartolafc.team.team.repository.TeamRepository;
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.core.ViewModelScopeKt;

import advertisement.AdvertisementSource;

import kotlinx.coroutines.P_2;
import kotlinx.coroutines.Y_2;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;

public final class LordeTiaViewModel2 extends ViewModel {

    @NotNull
    public final LordeTiaSummaryView summaryView;

    @NotNull
    public final ClassicStandingsView standingsView;

    @NotNull
    public final ErrorPresenter dataSource;

    @NotNull
    public final VisibilityController timeProvider;

    @NotNull
    public final LordeTiaObserver listView;

    @NotNull
    public final LordeTiaDetailView leagueDetailView;

    @NotNull
    public final LeagueParticipateRepository participateRepository;

    @NotNull
    public final LeagueRepository myLeaguesRepository;

    @NotNull
    public final LeagueInviteRepository inviteRepository;

    @NotNull
    public final MarketStatusRepository marketStatusRepository;

    @NotNull
    public final TeamRepository teamRepository;

    @NotNull
    public final RegulationRepository regulationRepository;

    @NotNull
    public final ClassicPageView pageView;

    @NotNull
    public final ClassicSponsorsView sponsorsView;

    @NotNull
    public final ClassicRankingView rankingTypeView;

    /**
     * Never passed in: the constructor always sets it to ClassicRankingTypes.INSTANCE, so every
     * instance of this view model shares that one ranking source.
     */
    @NotNull
    public final ClassicRankingSource settings;

    /**
     * ClassicRegulationView is used without an import, so it lives in this same package.
     */
    @NotNull
    public final ClassicRegulationView regulationView;

    @NotNull
    public final LineUpById lineUpRepository;

    @NotNull
    public final AdvertisementRepository advertisementRepository;

    @NotNull
    public final AdvertisementSource navigator;

    @NotNull
    public final ClassicRoundView detailRoundView;

    @NotNull
    public final ClassicLoadingView loadingView;

    @NotNull
    public final ClassicOverviewView overviewView;

    @NotNull
    public final RoundOverviewGenerator roundOverviewGenerator;

    @NotNull
    public final UnderAgedUserChecker underAgedChecker;

    @NotNull
    public final Tracker tracker;

    /**
     * Holds fourteen of the constructor's collaborators (the views, ErrorPresenter,
     * VisibilityController, observer and AdvertisementSource) plus Auth and a Context. The
     * repositories, the under-age checker, the tracker and the overview generator are not among
     * its fields.
     */
    public static final class LordeTiaDependencies implements org.koin.core.c_2 {

        /**
         * Auth, like context further down, has no matching field or constructor argument in the
         * view model.
         */
        public Auth auth;
        public LordeTiaSummaryView summaryView;
        public ClassicStandingsView standingsView;
        public ErrorPresenter errorPresenter;
        public VisibilityController visibilityController;
        /**
         * Holds the same type as the view model's listView field.
         */
        public LordeTiaObserver observer;
        public LordeTiaDetailView leagueDetailView;
        public ClassicPageView pageView;
        public ClassicSponsorsView sponsorsView;
        public ClassicRankingView rankingView;
        public ClassicRegulationView regulationView;
        public AdvertisementSource navigator;
        public ClassicRoundView roundView;
        public ClassicLoadingView loadingView;
        public ClassicOverviewView overviewView;
        public Context context;

        /**
         * Each call returns org.koin.core.c_2.a_2.a(), and the holder keeps no Koin reference of
         * its own.
         */
        @Override
        @NotNull
        public final Koin getKoin() {
            return org.koin.core.c_2.a_2.a();
        }
    }

    /**
     * Parameter order differs from both the field order and LordeTiaDependencies. The
     * ClassicLoadingView parameter is named fragment and becomes loadingView.
     */
    public LordeTiaViewModel2(
            MyLeaguesRepositoryImpl myLeaguesRepositoryImpl,
            ClassicStandingsView classicStandingsView,
            LordeTiaSummaryView lordeTiaSummaryView,
            ErrorPresenter errorPresenter,
            VisibilityController visibilityController,
            LordeTiaObserver lordeTiaObserver,
            LordeTiaDetailView lordeTiaDetailView,
            UnderAgedUserCheckerImpl underAgedUserCheckerImpl,
            LeagueParticipateRepositoryImpl leagueParticipateRepositoryImpl,
            RegulationRepositoryImpl regulationRepositoryImpl,
            TeamRepositoryImpl teamRepositoryImpl,
            MarketStatusRepository marketStatusRepository,
            LeagueInviteRepositoryImpl leagueInviteRepositoryImpl,
            ClassicPageView classicPageView,
            ClassicSponsorsView classicSponsorsView,
            ClassicRankingView classicRankingView,
            ClassicRegulationView classicRegulationView,
            LineUpByIdImpl lineUpByIdImpl,
            AdvertisementRepositoryImpl advertisementRepositoryImpl,
            AdvertisementSource advertisementSource,
            ClassicRoundView classicRoundView,
            Tracker tracker,
            ClassicLoadingView fragment,
            ClassicOverviewView classicOverviewView,
            RoundOverviewGeneratorImpl roundOverviewGeneratorImpl
    ) {
        // The constructor takes 25 arguments but fills 26 fields; settings is the extra one, set
        // from a singleton below.
        super();
        // Assigning INSTANCE to a ClassicRankingSource local means ClassicRankingTypes must
        // implement that interface, or this line does not compile.
        final ClassicRankingSource settings = ClassicRankingTypes.INSTANCE;
        // Most repository arguments are Impl classes stored under their interface types.
        // marketStatusRepository and tracker already arrive typed by interface and are stored as
        // they are.
        this.myLeaguesRepository = myLeaguesRepositoryImpl;
        this.standingsView = classicStandingsView;
        this.summaryView = lordeTiaSummaryView;
        // Field names do not follow their types: dataSource holds the ErrorPresenter, timeProvider
        // the VisibilityController, listView the LordeTiaObserver and navigator the
        // AdvertisementSource.
        this.dataSource = errorPresenter;
        this.timeProvider = visibilityController;
        this.listView = lordeTiaObserver;
        this.leagueDetailView = lordeTiaDetailView;
        this.underAgedChecker = underAgedUserCheckerImpl;
        this.participateRepository = leagueParticipateRepositoryImpl;
        this.regulationRepository = regulationRepositoryImpl;
        this.teamRepository = teamRepositoryImpl;
        this.marketStatusRepository = marketStatusRepository;
        this.inviteRepository = leagueInviteRepositoryImpl;
        this.pageView = classicPageView;
        this.sponsorsView = classicSponsorsView;
        this.rankingTypeView = classicRankingView;
        this.settings = settings;
        this.regulationView = classicRegulationView;
        this.lineUpRepository = lineUpByIdImpl;
        this.advertisementRepository = advertisementRepositoryImpl;
        this.navigator = advertisementSource;
        this.detailRoundView = classicRoundView;
        this.tracker = tracker;
        this.loadingView = fragment;
        this.overviewView = classicOverviewView;
        this.roundOverviewGenerator = roundOverviewGeneratorImpl;
    }

    // Static accessors for the controller's dependencies
    public static final LordeTiaSummaryView getSummaryView(LordeTiaViewModel2 viewModel) {
        // Every accessor here is a plain read of a public final field with no null check. Thirteen
        // of the twenty-six fields have one, and no repository field other than
        // advertisementRepository does.
        return viewModel.summaryView;
    }

    public static final ClassicSponsorsView getSponsorsView(LordeTiaViewModel2 viewModel) {
        return viewModel.sponsorsView;
    }

    public static final ClassicStandingsView getStandingsView(LordeTiaViewModel2 viewModel) {
        return viewModel.standingsView;
    }

    public static final ClassicPageView getPageView(LordeTiaViewModel2 viewModel) {
        return viewModel.pageView;
    }

    public static final RoundOverviewGenerator getRoundOverviewGenerator(LordeTiaViewModel2 viewModel) {
        return viewModel.roundOverviewGenerator;
    }

    public static final ClassicOverviewView getOverviewView(LordeTiaViewModel2 viewModel) {
        return viewModel.overviewView;
    }

    public static final ClassicRoundView getDetailRoundView(LordeTiaViewModel2 viewModel) {
        return viewModel.detailRoundView;
    }

    public static final AdvertisementSource getNavigator(LordeTiaViewModel2 viewModel) {
        return viewModel.navigator;
    }

    public static final Tracker getTracker(LordeTiaViewModel2 viewModel) {
        return viewModel.tracker;
    }

    public static final UnderAgedUserChecker getUnderAgedChecker(LordeTiaViewModel2 viewModel) {
        return viewModel.underAgedChecker;
    }

    public static final LordeTiaObserver getListView(LordeTiaViewModel2 viewModel) {
        return viewModel.listView;
    }

    public static final LordeTiaDetailView getLeagueDetailView(LordeTiaViewModel2 viewModel) {
        return viewModel.leagueDetailView;
    }

    public static final AdvertisementRepository getAdvertisementRepository(LordeTiaViewModel2 viewModel) {
        return viewModel.advertisementRepository;
    }

    /**
     * Returns the P_2 from g_2.a, with the block built from this view model, invitationId and a
     * null final argument. Y_2.c and the trailing 2 are passed identically in all five
     * P_2-returning actions.
     */
    @NotNull
    public final P_2 declineInvitation(int invitationId) {
        // ViewModelKt.getViewModelScope ties the work to this view model's scope, which androidx
        // cancels when the view model is cleared.
        return kotlinx.coroutines.g_2.a(
                ViewModelKt.getViewModelScope(this),
                Y_2.c,
                new LordeTiaController$declineInvitation$1(this, invitationId, null),
                2
        );
    }

    public final void fetchItems(@NotNull String leagueId, RankingType type) {
        ViewModelScopeKt.asyncInScope(this, new LordeTiaController$fetchItems$1(this, type, leagueId, null));
    }

    /**
     * Same launch shape as declineInvitation, but keyed by a String leagueId instead of an int
     * invitation id.
     */
    @NotNull
    public final P_2 leaveEditorialSystemLeague(@NotNull String leagueId) {
        return kotlinx.coroutines.g_2.a(
                ViewModelKt.getViewModelScope(this),
                Y_2.c,
                new LordeTiaController$leaveEditorialSystemLeague$1(this, leagueId, null),
                2
        );
    }

    /**
     * Differs from leaveEditorialSystemLeague only in which block it starts; both hand back their
     * P_2.
     */
    @NotNull
    public final P_2 participateEditorialSystemLeague(@NotNull String leagueId) {
        return kotlinx.coroutines.g_2.a(
                ViewModelKt.getViewModelScope(this),
                Y_2.c,
                new LordeTiaController$participateEditorialSystemLeague$1(this, leagueId, null),
                2
        );
    }

    /**
     * Goes through ViewModelScopeKt.launchInScope rather than the asyncInScope used by fetchItems.
     * It is void, so callers get no handle on the work.
     */
    public final void rejectRegulation(int id) {
        ViewModelScopeKt.launchInScope(this, new LordeTiaController$rejectRegulation$1(this, id, null));
    }

    /**
     * Takes the same String leagueId as the editorial-league actions and returns its P_2 in the
     * same way.
     */
    @NotNull
    public final P_2 requestParticipate(@NotNull String leagueId) {
        return kotlinx.coroutines.g_2.a(
                ViewModelKt.getViewModelScope(this),
                Y_2.c,
                new LordeTiaController$requestParticipate$1(this, leagueId, null),
                2
        );
    }

    /**
     * Mirrors declineInvitation, with the same int invitationId and launch arguments but the
     * accept block instead.
     */
    @NotNull
    public final P_2 acceptInvitation(int invitationId) {
        return kotlinx.coroutines.g_2.a(
                ViewModelKt.getViewModelScope(this),
                Y_2.c,
                new LordeTiaController$acceptInvitation$1(this, invitationId, null),
                2
        );
    }

    /**
     * Paired with rejectRegulation: same launcher and int id, different block.
     */
    public final void acceptRegulation(int id) {
        ViewModelScopeKt.launchInScope(this, new LordeTiaController$acceptRegulation$1(this, id, null));
    }
}
