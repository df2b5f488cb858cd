/*
 * Wires the dashboard's cards together. Each card has one state holder, created with the fragment,
 * and the same instance goes to two places: the lazily built DashboardController writes into it,
 * and DashboardLayout, inside a ComposeView, reads it as Compose state. The click listeners and
 * the controller are built lazily because they need the fragment's context or activity. Most
 * listeners also take the injected AppNavigator. The controller is first built when onResume or a
 * survey click reads it, both after the fragment is attached. Header taps go through
 * onClickHeader, which both navigates and sends a tracking event.
 */
package br.com.ralratro.cartolafc.dashboard

import additionalcontent.AdditionalContentPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.alvolin.AlvoLinHolder
import app.teamcard.TeamCardPresenter
import app.clubs.sort.ClubNewsController
import app.dashboard.DashboardResultHolder
import app.dashboard.advertisement.DashboardAdvertisementViewModel
import app.dashboard.header.DashboardHeaderPresenter
import app.dashboard.highlight.ExpressHighlightStore
import app.dashboard.matches.MatchesDashboardPresenter
import app.dashboard.quickaccess.QuickAccessStateMapper
import app.dashboard.renmelio.RenmeLioStatePresenter
import app.error2.ErrorPresenter
import app.gamification.GamificationPresenter
import app.highlight2.ClosedMarketHighlightPresenter
import app.express.ExpressSelectionPublisher
import app.horizon.HorizonEventTracker
import app.dashboard.presenter.MisaRioPresenter
import app.recommendations.RecommendationVideosController
import app.quamera.QuameRaStateController
import app.reports.ReportsSourceImpl
import app.survey.targeting.SurveyTargetingViewModel
import app.valsavio.viewmodel.ValsavioViewModel
import br.com.ralratro.cartolafc.R
import brasavik.BrasaVikPresenter
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.retrofit.useragent.Android
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dashboard.controller.DashboardController
import com.selvoro.cartolafc.dashboard.DashboardLayout
import com.selvoro.cartolafc.dashboard.DashboardTeamCardActions
import com.selvoro.cartolafc.dashboard.MatchesListener
import com.selvoro.cartolafc.dashboard.MisaRioClickListener
import com.selvoro.cartolafc.dashboard.NewsClickListener
import com.selvoro.cartolafc.dashboard.GameOverNewsClickListener
import com.selvoro.cartolafc.dashboard.GameOverResumeClickListener
import com.selvoro.cartolafc.dashboard.GameOverVideoClickListener
import com.selvoro.cartolafc.dashboard.AdditionalContentClickListener
import com.selvoro.cartolafc.dashboard.GamificationClickListener
import com.selvoro.cartolafc.dashboard.QuariMexPresenter
import com.selvoro.cartolafc.dashboard.ReportLandingNavigator
import com.selvoro.cartolafc.dashboard.ReportsScreenPresenter
import com.selvoro.cartolafc.dashboard.SelvoVelClickListener
import com.selvoro.cartolafc.dashboard.ValsavioClickListener
import com.selvoro.cartolafc.dashboard.OnClickBrasaVikTouchPoint
import com.selvoro.cartolafc.dashboard.OnClickClubNews
import com.selvoro.cartolafc.dashboard.OnClickExpressCard
import com.selvoro.cartolafc.dashboard.OnClickExpressContest
import com.selvoro.cartolafc.dashboard.OnClickExpressHighlight
import com.selvoro.cartolafc.dashboard.OnClickRenmeLio
import com.selvoro.cartolafc.dashboard.header.view.MarketHeaderState
import com.selvoro.cartolafc.dashboard.roundVideoClickListener
import com.selvoro.cartolafc.dashboard.quickAccessItemClickListener
import com.selvoro.cartolafc.extensions.navigate as navigateTo
import com.selvoro.cartolafc.home.HomeActivity
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.survey.domain.SurveyImpl
import com.selvoro.cartolafc.survey.domain.sample.SampleSizeProviderImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import dashboard.tips.ElravexNewsPresenter
import dashboard.tips.NewsTipsPresenter
import events.TrackingEvent
import gameover.news.preview.NewsPreviewController
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import survey.qualtrics.QualtricsSurveyClient

/**
 * Home's Dashboard tab: HomeActivity builds it with the pending deep-link target and query as
 * arguments, the tab's placeholder creates it by this class name. Its DashboardController loads
 * the dashboard on each resume and hands each card's data to that card's state holder;
 * DashboardLayout shows each card from its holder's state.
 */
class DashboardFragment : Fragment() {

    // The survey button that showQualtricsButton fades in and out.
    var button: View? = null

    /**
     * Each holder is a plain object owned by this fragment, so a new fragment instance gets new
     * holders, which the controller fills on its next fetch.
     */
    internal val headerPresenter = DashboardHeaderPresenter()
    internal val matchesPresenter = MatchesDashboardPresenter()
    internal val surveyStateHolder = SurveyTargetingViewModel()
    internal val reportStateHolder = ReportsSourceImpl()
    internal val quameRaStateHolder = QuameRaStateController()
    internal val quickAccessStateHolder = QuickAccessStateMapper()
    internal val valsavioStateHolder = ValsavioViewModel()
    private val renmeLioStateHolder = RenmeLioStatePresenter()
    internal val clubNewsStateHolder = ClubNewsController()
    internal val expressCardStateHolder = ExpressSelectionPublisher()
    internal val gameOverResumeStateHolder = DashboardResultHolder()
    internal val expressHighlightStateHolder = ExpressHighlightStore()
    internal val expressContestStateHolder = AlvoLinHolder()
    /**
     * Two holders of the same type, one for each advertisement slot. The controller tells them
     * apart by the builder field each is assigned to, first or second.
     */
    private val firstAdvertisementStateHolder = DashboardAdvertisementViewModel()
    private val secondAdvertisementStateHolder = DashboardAdvertisementViewModel()
    internal val gamificationStateHolder = GamificationPresenter()
    internal val brasaVikStateHolder = BrasaVikPresenter()
    internal val teamCardStateHolder = TeamCardPresenter()
    internal val newsStateHolder = ElravexNewsPresenter()
    internal val selvoVelStateHolder = NewsTipsPresenter()
    internal val gameOverNewsStateHolder = NewsPreviewController()
    internal val highlightScorersStateHolder = ClosedMarketHighlightPresenter()

    internal val misaRioStateHolder = MisaRioPresenter()
    /**
     * Two separate instances of the same controller type: this one feeds the round videos card,
     * the next one the game-over videos card, each through its own recommendationsLiveData.
     */
    internal val videosStateHolder = RecommendationVideosController()
    internal val gameOverVideosStateHolder = RecommendationVideosController()

    internal val additionalContentStateHolder = AdditionalContentPresenter()

    /**
     * Koin resolves the navigator on first use through the inject delegate, and each listener
     * below that takes a navigator gets this same instance.
     */
    private val navigator: AppNavigator by inject()

    // The quick access tiles open their screens through the navigator; a new league and the friends'
    // tiles switch home's tab.
    private val quickAccessClickListener by lazy {
        // These listeners are lazy because requireContext and requireActivity throw before the
        // fragment is attached. They are first read when the ComposeView composes, and each is
        // then kept for the fragment's life. The two lambdas call requireActivity only when a tile
        // is tapped.
        quickAccessItemClickListener(
            requireContext(),
            navigator,
            { (requireActivity() as HomeActivity).navigationController.navigateTo(BottomNavItem.Competitions) },
            { (requireActivity() as HomeActivity).navigationController.navigateTo(BottomNavItem.Friends) }
        )
    }

    /**
     * Like the other one-line listeners below, it is built from the navigator and the attached
     * context on first read, then reused for every click.
     */
    private val roundVideosClickListener by lazy { roundVideoClickListener(navigator, requireContext()) }

    private val newsClickListener by lazy { NewsClickListener(requireContext(), navigator) }

    private val selvoVelClickListener by lazy { SelvoVelClickListener(requireContext(), navigator) }

    /**
     * Passed to DashboardLayout as quariMexClickListener, next to the highlight scorers state.
     */
    private val quariMexClickListener by lazy { QuariMexPresenter(navigator, requireContext()) }

    private val gamificationClickListener by lazy { GamificationClickListener(navigator, requireContext()) }

    // The PRO card opens the PRO landing page.
    private val quameRaClickListener by lazy { ReportLandingNavigator(requireContext()) }

    private val reportClickListener by lazy { ReportsScreenPresenter(requireContext(), navigator) }

    private val gameOverNewsClickListener by lazy { GameOverNewsClickListener(navigator, requireContext()) }

    private val gameOverVideoClickListener by lazy { GameOverVideoClickListener(navigator, requireContext()) }

    private val additionalContentClickListener by lazy { AdditionalContentClickListener(navigator, requireContext()) }

    private val valsavioClickListener by lazy { ValsavioClickListener(requireContext(), navigator) }

    // The free résumé's "VER COMPETIÇÕES" switches home's tab, as the quick access tiles do.
    private val gameOverResumeClickListener by lazy {
        // The cast to HomeActivity throws ClassCastException if this fragment is hosted by another
        // activity. The lambda runs only when the button is clicked.
        GameOverResumeClickListener(requireContext(), navigator) {
            (requireActivity() as HomeActivity).navigationController.navigateTo(BottomNavItem.Competitions)
        }
    }

    // The team card opens the team's profile; its line-up button switches home to the LineUp tab.
    private val teamCardClickListener by lazy {
        // The lambda reads requireActivity at click time, not when the listener is built, and
        // needs HomeActivity as the host, as the other tab switches do.
        DashboardTeamCardActions(requireContext(), navigator) {
            (requireActivity() as HomeActivity).navigationController.navigateTo(BottomNavItem.LineUp)
        }
    }

    private val misaRioClickListener by lazy { MisaRioClickListener(navigator, requireContext()) }

    private val matchesListener by lazy { MatchesListener(navigator, requireContext()) }

    private val expressHighlightClickListener by lazy { OnClickExpressHighlight(navigator, requireContext()) }

    private val expressContestClickListener by lazy { OnClickExpressContest(navigator, requireContext()) }

    private val brasaVikTouchPointClickListener by lazy { OnClickBrasaVikTouchPoint(navigator, requireContext()) }

    private val renmeLioClickListener by lazy { OnClickRenmeLio(requireContext(), navigator) }

    private val clubNewsClickListener by lazy { OnClickClubNews(navigator, requireContext()) }

    private val expressCardClickListener by lazy { OnClickExpressCard(navigator, requireContext()) }

    // The market header: the closed market and the open market's calendar states open the round's matches (the
    // "calendário de confrontos" it names), the market that closes today the line-up tab. The event's value tells the
    // states apart: 3 closed, 2 closes today, 1 this week, 0 later.
    private fun onClickHeader(state: MarketHeaderState) {
        // Each known header state maps to a number, and any other state returns here with neither
        // navigation nor tracking.
        val value = when (state) {
            is MarketHeaderState.ClosedMarketState -> 3
            is MarketHeaderState.OpenClosesTodayState -> 2
            is MarketHeaderState.OpenClosesThisWeekState -> 1
            is MarketHeaderState.OpenClosesAfterThisWeekState -> 0
            else -> return
        }
        // For example, OpenClosesTodayState gives 2, which switches home to the LineUp tab; 0, 1
        // and 3 open the matches screen instead.
        if (value == 2) {
            (requireActivity() as HomeActivity).navigationController.navigateTo(BottomNavItem.LineUp)
        } else {
            navigator.openMatches(requireContext())
        }
        // The category follows the navigation chosen above: 2 is tracked as the line-up view, and
        // every other value as the calendar view.
        val category = if (value == 2) Category.MARKET_STATUS_VIEW_LINEUP else Category.MARKET_STATUS_VIEW_CALENDAR
        // Only 3, the closed market, gets the close label. So ClosedMarketState is sent with
        // category MARKET_STATUS_VIEW_CALENDAR, label MARKET_STATUS_CLOSE_VIEW and value 3.
        val label = if (value == 3) Label.MARKET_STATUS_CLOSE_VIEW else Label.MARKET_STATUS_OPEN_VIEW
        // The number itself is sent as the event's value, so category, label and value together
        // identify which header state was tapped.
        Tracker.Factory.getTracker().track(TrackingEvent(category.value, Action.ACCESS.value, value, label.value))
    }

    /**
     * Built once, on its first read, and kept for the fragment's life. onResume and the survey
     * click both use this same controller.
     */
    private val controller by lazy {
        // The survey client, the survey's tracker and the advertisement repository all receive the
        // application context, not the fragment's.
        val context = requireContext().applicationContext
        // A single Auth instance goes to the controller, the survey, the team repository and the
        // advertisement repository.
        val auth = Auth.AuthHolder.instance
        DashboardController.Builder().also { builder ->
            builder.auth = auth
            // The survey combines a sample size provider, a Qualtrics client for the project id in
            // R.string.survey_project_id, the shared auth, the user agent from Android.make(), a
            // team repository and a tracker. onSurveyClick later calls onTargetingResult on this
            // same SurveyImpl through controller.survey.
            builder.survey = SurveyImpl(
                SampleSizeProviderImpl(),
                QualtricsSurveyClient(context, getString(R.string.survey_project_id)),
                auth,
                Android.make(),
                TeamRepository.Builder().also { it.auth = auth }.build(),
                HorizonEventTracker(context)
            )
            // Each holder assigned from here on must be the same instance that onCreateView
            // observes. If the builder got a different instance, that card's screen state would
            // never change.
            builder.surveyStateHolder = surveyStateHolder
            // The error presenter is created here and given only to the controller; nothing else
            // in this fragment refers to it.
            builder.errorPresenter = ErrorPresenter.Builder().build()
            builder.dashboardMarketHeaderStateHolder = headerPresenter
            builder.matchesStateHolder = matchesPresenter
            builder.reportStateHolder = reportStateHolder
            builder.quameRaStateHolder = quameRaStateHolder
            builder.quickAccessStateHolder = quickAccessStateHolder
            builder.dashboardValsavioStateHolder = valsavioStateHolder
            builder.renmeLioStateHolder = renmeLioStateHolder
            builder.clubNewsStateHolder = clubNewsStateHolder
            builder.expressCardStateHolder = expressCardStateHolder
            builder.gameOverResumeStateHolder = gameOverResumeStateHolder
            builder.expressHighlightStateHolder = expressHighlightStateHolder
            builder.expressContestStateHolder = expressContestStateHolder
            // The also block sets auth and context on the provider before createRepository builds
            // the repository from it.
            builder.advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().also {
                it.auth = auth
                it.context = context
            }.createRepository()
            builder.firstAdvertisementStateHolder = firstAdvertisementStateHolder
            builder.secondAdvertisementStateHolder = secondAdvertisementStateHolder
            builder.brasaVikStateHolder = brasaVikStateHolder
            builder.gamificationStateHolder = gamificationStateHolder
            builder.teamCardStateHolder = teamCardStateHolder
            builder.highlightScorersStateHolder = highlightScorersStateHolder
            builder.videosStateHolder = videosStateHolder
            builder.gameOverVideosStateHolder = gameOverVideosStateHolder
            builder.misaRioStateHolder = misaRioStateHolder
            builder.newsStateHolder = newsStateHolder
            builder.selvoVelStateHolder = selvoVelStateHolder
            builder.gameOverNewsStateHolder = gameOverNewsStateHolder
            // The holder list ends here, and build() turns the builder into the controller that
            // fetchItems runs on.
            builder.additionalContentStateHolder = additionalContentStateHolder
        }.build()
    }

    /**
     * The whole dashboard is a single ComposeView, so no XML layout is inflated for this tab.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // setContent only registers the composition, and the holders are read when it first
            // composes. Each observeAsComposeState call turns a holder's observable into the state
            // its card is drawn from.
            setContent {
                // Each card shows what its state holder publishes; the cards whose holders are pending
                // get no state, so DashboardLayout leaves them out (its defaults are preview data).
                DashboardLayout(
                    surveyState = surveyStateHolder.resultLiveData.observeAsComposeState(),
                    // The survey's click clears its card and shows the survey of its targeting result.
                    onSurveyClick = { survey ->
                        survey.result?.let {
                            // The survey holder is cleared first, so the survey card leaves the
                            // dashboard before the survey opens. A survey whose result is null
                            // does neither.
                            surveyStateHolder.onTargetingResult(null)
                            // This read of controller may be its first, in which case the
                            // controller and its SurveyImpl are built here.
                            controller.survey.onTargetingResult(it)
                        }
                    },
                    headerState = headerPresenter.headerState.observeAsComposeState(),
                    onClickHeader = ::onClickHeader,
                    reportsState = reportStateHolder.observable.observeAsComposeState(),
                    reportClickListener = reportClickListener,
                    quameRaState = quameRaStateHolder.liveData.observeAsComposeState(),
                    onClickQuameRaItemClickListener = quameRaClickListener,
                    teamCardState = teamCardStateHolder.cards.observeAsComposeState(),
                    teamCardClickListener = teamCardClickListener,
                    firstAdvertisementState = firstAdvertisementStateHolder.advertisement.observeAsComposeState(),
                    gamificationState = gamificationStateHolder.gamificationState.observeAsComposeState(),
                    gamificationClickListener = gamificationClickListener,
                    quickAccessState = quickAccessStateHolder.state.observeAsComposeState(),
                    quickAccessClickListener = quickAccessClickListener,
                    valsavioState = valsavioStateHolder.valsavio.observeAsComposeState(),
                    onClickTornezo = valsavioClickListener,
                    expressHighlightState = expressHighlightStateHolder.highlights.observeAsComposeState(),
                    onClickExpressHighlight = expressHighlightClickListener,
                    alvoLinState = expressContestStateHolder.liveData.observeAsComposeState(),
                    expressContestClickListener = expressContestClickListener,
                    brasaVikTouchPointState = brasaVikStateHolder.brasaVikState.observeAsComposeState(),
                    onClickBrasaVikTouchPoint = brasaVikTouchPointClickListener,
                    roundVideosState = videosStateHolder.recommendationsLiveData.observeAsComposeState(),
                    onClickRoundVideoItemListener = roundVideosClickListener,
                    renmeLioState = renmeLioStateHolder.state.observeAsComposeState(),
                    onClickRenmeLio = renmeLioClickListener,
                    highlightScorersState = highlightScorersStateHolder.highlights.observeAsComposeState(),
                    quariMexClickListener = quariMexClickListener,
                    misaRioState = misaRioStateHolder.liveData.observeAsComposeState(),
                    misaRioClickListener = misaRioClickListener,
                    newsState = newsStateHolder.tipsLiveData.observeAsComposeState(),
                    newsClickListener = newsClickListener,
                    selvoVelState = selvoVelStateHolder.tipsLiveData.observeAsComposeState(),
                    selvoVelClickListener = selvoVelClickListener,
                    clubNewsState = clubNewsStateHolder.clubNews.observeAsComposeState(),
                    onClickClubNews = clubNewsClickListener,
                    secondAdvertisementState = secondAdvertisementStateHolder.advertisement.observeAsComposeState(),
                    expressCardState = expressCardStateHolder.expressLiveData.observeAsComposeState(),
                    onClickExpressCard = expressCardClickListener,
                    matchesState = matchesPresenter.publishRound.observeAsComposeState(),
                    onClickMatchesListener = matchesListener,
                    gameOverNewsState = gameOverNewsStateHolder.newsLiveData.observeAsComposeState(),
                    gameOverNewsItemClickListener = gameOverNewsClickListener,
                    gameOverVideosState = gameOverVideosStateHolder.recommendationsLiveData.observeAsComposeState(),
                    gameOverVideoItemListener = gameOverVideoClickListener,
                    gameOverResumeState = gameOverResumeStateHolder.resultData.observeAsComposeState(),
                    gameOverResumeClickListener = gameOverResumeClickListener,
                    additionalContentState = additionalContentStateHolder.liveData.observeAsComposeState(),
                    onClickAdditionalContent = additionalContentClickListener
                )
            }
        }

    override fun onResume() {
        // super.onResume must be called, or Fragment throws SuperNotCalledException. The first
        // resume also builds the lazy controller before fetching.
        super.onResume()
        // Reloads every card each time the tab comes back, so changes made elsewhere show.
        controller.fetchItems()
    }
}
