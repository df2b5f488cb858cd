/*
 * Builds the dashboard screen as a composable. It creates one presenter per dashboard section and
 * hands every one of them to a single DashboardController, which loads content into them. It then
 * renders either an error layout or DashboardLayout, which receives each presenter's LiveData as
 * Compose state together with a click handler for that section. fetchItems runs when the
 * controller is first built, on every lifecycle resume, and from the error screen's retry. Whether
 * the error presenter holds a value decides which of the two branches is drawn. Header taps
 * navigate to the calendar or the line-up and send a tracking event.
 */
package com.selvoro.cartolafc.dashboard

import additionalcontent.AdditionalContentPresenter
import advertising.AdvertisementPresenter
import analytics.AnalyticsController
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import renmelio.RenmeLioPresenter
import clubnews.ClubNewsPresenter
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.retrofit.useragent.Android
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dashboard.controller.DashboardController
import com.selvoro.cartolafc.dashboard.header.view.HeaderClickAction
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.selvoro.cartolafc.survey.domain.SurveyFactory
import com.selvoro.cartolafc.survey.domain.SurveyImpl
import com.selvoro.cartolafc.survey.domain.sample.SampleSizeProviderImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import competitions.CompetitionsPresenter
import app.error2.ErrorPresenter
import expresscard.ExpressCardPresenter
import expresscontest.ExpressContestPresenter
import expresshighlight.ExpressHighlightPresenter
import externalcontent.ExternalContentPresenter
import featured.FeaturedPresenter
import app.gamification.GamificationPresenter
import gameovernews.GameOverNewsPresenter
import headercard.HeaderPresenter
import app.horizon.HorizonEventTracker
import valsavio.ValsavioPresenter
import lineupstatus.LineUpStatusPresenter
import matches.MatchesPresenter
import app.dashboard.presenter.MisaRioPresenter
import navigation.Navigator
import news.SelvoVelPresenter
import news.NewsPresenter
import org.koin.java.KoinJavaComponent
import brasavik.BrasaVikPresenter
import quickaccess.QuickAccessPresenter
import screen.AnalyticsScreen
import spotlight.SpotlightPresenter
import surveycard.SurveyPresenter
import surveyclient.SurveyClient
import surveyclient.SurveyClientConfig
import events.TrackingEvent
import video.VideoPresenter

/**
 * The three navigation callbacks default to no-ops. onNavigateToLineUp is used by the header and
 * line-up status clicks. onNavigateToCompetitions is used by the quick access and competitions
 * clicks. onNavigateToFriends is passed only to the quick access listener.
 */
@Composable
fun DashboardComposeFragment(
    onNavigateToLineUp: () -> Unit = {},
    onNavigateToCompetitions: () -> Unit = {},
    onNavigateToFriends: () -> Unit = {}
) {
    // The `by inject` delegate is lazy, so the Navigator is looked up in Koin only when a click
    // handler first reads it, not during composition itself.
    val navigator: Navigator by KoinJavaComponent.inject(Navigator::class.java)
    // This is the composable's own context, not the application context. It goes to the navigator
    // calls, the click listener factories and the advertisement repository, while the survey setup
    // uses applicationContext.
    val context = LocalContext.current

    // Runs on every recomposition with the same WelredorSDK object, so it follows this
    // lifecycle's events.
    LocalLifecycleOwner.current.lifecycle.addObserver(WelredorSDK)

    // Each presenter is remembered so the same instance lives across recompositions. The
    // controller, built once below, writes into these exact objects, and the layout observes them.
    // If a presenter were recreated on recomposition, the layout would observe an instance the
    // controller never updates.
    val errorPresenter = remember { ErrorPresenter.Builder().build() }
    val surveyPresenter = remember { SurveyPresenter() }
    val headerPresenter = remember { HeaderPresenter() }
    val featuredPresenter = remember { FeaturedPresenter() }
    val externalContentPresenter = remember { ExternalContentPresenter() }
    val lineUpStatusPresenter = remember { LineUpStatusPresenter() }
    // firstAdvertisementPresenter and secondAdvertisementPresenter are two separate instances of
    // the same class, each feeding its own slot in the layout. roundVideoPresenter and
    // gameOverVideoPresenter are paired in the same way.
    val firstAdvertisementPresenter = remember { AdvertisementPresenter() }
    val gamificationPresenter = remember { GamificationPresenter() }
    val quickAccessPresenter = remember { QuickAccessPresenter() }
    val valsavioPresenter = remember { ValsavioPresenter() }
    val expressHighlightPresenter = remember { ExpressHighlightPresenter() }
    val expressContestPresenter = remember { ExpressContestPresenter() }
    val brasaVikPresenter = remember { BrasaVikPresenter() }
    val roundVideoPresenter = remember { VideoPresenter() }
    val renmeLioPresenter = remember { RenmeLioPresenter() }
    val spotlightPresenter = remember { SpotlightPresenter() }
    val misaRioPresenter = remember { MisaRioPresenter() }
    val newsPresenter = remember { NewsPresenter() }
    val selvoVelPresenter = remember { SelvoVelPresenter() }
    val clubNewsPresenter = remember { ClubNewsPresenter() }
    val secondAdvertisementPresenter = remember { AdvertisementPresenter() }
    val expressCardPresenter = remember { ExpressCardPresenter() }
    val matchesPresenter = remember { MatchesPresenter() }
    val gameOverNewsPresenter = remember { GameOverNewsPresenter() }
    val gameOverVideoPresenter = remember { VideoPresenter() }
    val competitionsPresenter = remember { CompetitionsPresenter() }
    val additionalContentPresenter = remember { AdditionalContentPresenter() }

    // remember has no keys, so the controller is built once for as long as this composable stays
    // in composition. fetchItems is called right after build(), which starts the first load during
    // the first composition. On first display, the onResume observer below calls fetchItems a
    // second time.
    val dashboardController = remember {
        DashboardController.Builder().also { builder ->
            val surveyFactory = SurveyFactory.Builder().also { factory ->
                factory.context = context.applicationContext
                // The SurveyFactory builder is never built. It only holds the application context
                // and auth, which are read back from its fields for the survey's parts below.
                factory.auth = Auth.instance
            }

            // The survey is assembled from a sample size provider, a survey client keyed by the
            // brandId of a fresh SurveyClientConfig builder, auth, the user agent from
            // Android.make(), and a team repository and event tracker. The team repository and
            // event tracker share the factory's auth and application context.
            builder.survey = SurveyImpl(
                SampleSizeProviderImpl(),
                SurveyClient(surveyFactory.context, SurveyClientConfig.Builder().brandId),
                surveyFactory.auth,
                Android.make(),
                TeamRepository.Builder().also { it.auth = surveyFactory.auth }.build(),
                HorizonEventTracker.Builder().also { it.context = surveyFactory.context }.build()
            )
            // The survey click handler later reaches this presenter through
            // dashboardController.surveyPresenter, so it must be the same instance the layout
            // observes.
            builder.surveyPresenter = surveyPresenter
            builder.errorPresenter = errorPresenter
            builder.headerPresenter = headerPresenter
            builder.quickAccessPresenter = quickAccessPresenter
            builder.clubNewsPresenter = clubNewsPresenter
            builder.expressCardPresenter = expressCardPresenter
            builder.auth = Auth.instance
            builder.renmeLioPresenter = renmeLioPresenter
            builder.valsavioPresenter = valsavioPresenter
            builder.expressHighlightPresenter = expressHighlightPresenter
            builder.expressContestPresenter = expressContestPresenter
            builder.brasaVikPresenter = brasaVikPresenter
            builder.roundVideoPresenter = roundVideoPresenter
            builder.newsPresenter = newsPresenter
            builder.selvoVelPresenter = selvoVelPresenter
            builder.misaRioPresenter = misaRioPresenter
            builder.matchesPresenter = matchesPresenter
            builder.externalContentPresenter = externalContentPresenter
            builder.lineUpStatusPresenter = lineUpStatusPresenter
            builder.spotlightPresenter = spotlightPresenter
            // The advertisement repository is the only dependency here built with the composable's
            // context rather than applicationContext. It is shared by both advertisement
            // presenters.
            builder.advertisementRepository = AdvertisementRepository.Builder().also {
                it.auth = Auth.instance
                it.context = context
            }.build()
            builder.firstAdvertisementPresenter = firstAdvertisementPresenter
            builder.secondAdvertisementPresenter = secondAdvertisementPresenter
            builder.gameOverNewsPresenter = gameOverNewsPresenter
            builder.gameOverVideoPresenter = gameOverVideoPresenter
            builder.competitionsPresenter = competitionsPresenter
            builder.additionalContentPresenter = additionalContentPresenter
            builder.featuredPresenter = featuredPresenter
            builder.gamificationPresenter = gamificationPresenter
        }.build().also { controller ->
            controller.fetchItems()
        }
    }

    // Recarregar dados ao retornar para o fragment
    val lifeCycleObserver = remember {
        // The observer object is created inside remember so that removeObserver in onDispose gets
        // the very instance that was added. Removal depends on that identity.
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                dashboardController.fetchItems()
            }
        }
    }
    // The observer is added when this composable enters composition and removed when it leaves. An
    // observer added while the owner is already resumed is brought up to the current state, so
    // onResume, and with it fetchItems, also runs on first attach, not only on return.
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on lifecycleOwner. If the owner changes, onDispose first detaches the
    // observer from the old lifecycle, and then it is attached to the new one.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifeCycleObserver)
        onDispose { lifecycleOwner.lifecycle.removeObserver(lifeCycleObserver) }
    }

    // Analítica da tela
    val analyticsController by lazy { AnalyticsController() }

    // With the Unit key, this effect runs once each time the composable enters composition, not on
    // every recomposition. Its first read of analyticsController creates the AnalyticsController
    // through the lazy delegate.
    LaunchedEffect(Unit) {
        analyticsController.tracker.trackScreen(AnalyticsScreen.Dashboard)
    }

    // A null value means no error. Any non-null value replaces the whole dashboard with
    // ErrorLayout until the observable emits null again.
    val error by errorPresenter.errorObservable.observeAsState()

    if (error != null) {
        // The retry lambda calls the same fetchItems as the initial load and resume. It does not
        // clear the error itself, so returning to the dashboard depends on errorPresenter emitting
        // null.
        ErrorLayout(error, ErrorScreenLabel.VALSAVIO) {
            dashboardController.fetchItems()
        }
    } else {
        // DashboardLayout takes its arguments by position, mostly in pairs of a presenter's
        // observed state followed by that section's click handler. The two advertisement states
        // have no handler. Adding or moving a section means keeping this order in step with
        // DashboardLayout's parameters.
        Box {
            DashboardLayout(
                Modifier.fillMaxSize(),
                surveyPresenter.liveData.observeAsState(),
                { surveyItem ->
                    val targetingResult = surveyItem.targetingResult
                    // Only items with a targetingResult react to a tap, and an item whose
                    // targetingResult is null is ignored. The presenter is set to null before
                    // show(), which takes the survey card out of the layout as the survey opens.
                    if (targetingResult != null) {
                        dashboardController.surveyPresenter.update(null)
                        dashboardController.survey.show(targetingResult)
                    }
                },
                headerPresenter.liveData.observeAsState(),
                { headerAction ->
                    val tracker = Tracker.Factory.getTracker()
                    // Idle, and any action not listed, does nothing. Calendar navigates without
                    // tracking. Every other branch navigates first and then tracks. The event
                    // value tells the variants apart: MarketOpenCalendar is 0,
                    // MarketOpenRoundCalendar is 1, MarketOpenLineUp is 2 and MarketClosed is 3.
                    // The tracker is fetched from the factory on each tap.
                    when (headerAction) {
                        is HeaderClickAction.Idle -> Unit
                        HeaderClickAction.Calendar -> navigator.openCalendar(context)
                        is HeaderClickAction.MarketClosed -> {
                            // MarketClosed is the only branch that uses the
                            // MARKET_STATUS_CLOSE_VIEW label. The other tracked branches use
                            // MARKET_STATUS_OPEN_VIEW.
                            navigator.openCalendar(context)
                            tracker.track(
                                TrackingEvent.Builder().also { event ->
                                    event.category = Category.MARKET_STATUS_VIEW_CALENDAR.value
                                    event.action = Action.ACCESS.value
                                    event.label = Label.MARKET_STATUS_CLOSE_VIEW.value
                                    event.value = 3
                                }.build()
                            )
                        }
                        is HeaderClickAction.MarketOpenLineUp -> {
                            // This branch leaves through the caller's onNavigateToLineUp callback
                            // rather than the navigator. It is also the only branch tracked under
                            // the MARKET_STATUS_VIEW_LINEUP category.
                            onNavigateToLineUp()
                            tracker.track(
                                TrackingEvent.Builder().also { event ->
                                    event.category = Category.MARKET_STATUS_VIEW_LINEUP.value
                                    event.action = Action.ACCESS.value
                                    event.label = Label.MARKET_STATUS_OPEN_VIEW.value
                                    event.value = 2
                                }.build()
                            )
                        }
                        is HeaderClickAction.MarketOpenRoundCalendar -> {
                            // This branch and MarketOpenCalendar send identical events except for
                            // value, which is 1 here and 0 there. A report can only tell them
                            // apart by that number.
                            navigator.openCalendar(context)
                            tracker.track(
                                TrackingEvent.Builder().also { event ->
                                    event.category = Category.MARKET_STATUS_VIEW_CALENDAR.value
                                    event.action = Action.ACCESS.value
                                    event.label = Label.MARKET_STATUS_OPEN_VIEW.value
                                    event.value = 1
                                }.build()
                            )
                        }
                        is HeaderClickAction.MarketOpenCalendar -> {
                            navigator.openCalendar(context)
                            tracker.track(
                                TrackingEvent.Builder().also { event ->
                                    event.category = Category.MARKET_STATUS_VIEW_CALENDAR.value
                                    event.action = Action.ACCESS.value
                                    event.label = Label.MARKET_STATUS_OPEN_VIEW.value
                                    event.value = 0
                                }.build()
                            )
                        }
                        else -> Unit
                    }
                },
                featuredPresenter.liveData.observeAsState(),
                FeaturedClickListener(context, navigator),
                externalContentPresenter.liveData.observeAsState(),
                ExternalContentClickListener(context),
                lineUpStatusPresenter.liveData.observeAsState(),
                LineUpStatusClickListener(context, navigator, onNavigateToLineUp),
                firstAdvertisementPresenter.liveData.observeAsState(),
                gamificationPresenter.liveData.observeAsState(),
                gamificationClickListener(navigator, context),
                quickAccessPresenter.liveData.observeAsState(),
                quickAccessItemClickListener(context, navigator, onNavigateToCompetitions, onNavigateToFriends),
                valsavioPresenter.liveData.observeAsState(),
                valsavioClickListener(context, navigator),
                expressHighlightPresenter.liveData.observeAsState(),
                onClickExpressHighlight(navigator, context),
                expressContestPresenter.liveData.observeAsState(),
                onClickExpressContest(navigator, context),
                brasaVikPresenter.liveData.observeAsState(),
                onClickBrasaVikTouchPoint(navigator, context),
                roundVideoPresenter.liveData.observeAsState(),
                roundVideoClickListener(navigator, context),
                renmeLioPresenter.liveData.observeAsState(),
                onClickRenmeLio(context, navigator),
                spotlightPresenter.liveData.observeAsState(),
                SpotlightClickListener(navigator, context),
                misaRioPresenter.liveData.observeAsState(),
                onClickMisaRio(navigator, context),
                newsPresenter.liveData.observeAsState(),
                newsClickListener(context, navigator),
                selvoVelPresenter.liveData.observeAsState(),
                selvoVelClickListener(context, navigator),
                clubNewsPresenter.liveData.observeAsState(),
                onClickClubNews(navigator, context),
                secondAdvertisementPresenter.liveData.observeAsState(),
                expressCardPresenter.liveData.observeAsState(),
                onClickExpressCard(navigator, context),
                matchesPresenter.liveData.observeAsState(),
                getMatchesListener(navigator, context),
                gameOverNewsPresenter.liveData.observeAsState(),
                onClickGameOverNewsItem(navigator, context),
                gameOverVideoPresenter.liveData.observeAsState(),
                gameOverVideoClickListener(navigator, context),
                competitionsPresenter.liveData.observeAsState(),
                CompetitionsClickListener(context, navigator, onNavigateToCompetitions),
                additionalContentPresenter.liveData.observeAsState(),
                additionalContentClickListener(navigator, context)
            )
        }
    }
}
