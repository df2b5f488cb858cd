/*
 * Builds and runs the post-round screen. onCreate inflates the layout, looks up every required
 * view, groups the views into typed bindings inside DashboardBinding, and then subscribes one
 * lifecycle-bound observer to each presenter's observable. The presenters are lazy singletons per
 * activity. The same instances are handed to MineLiaController, whose lazy build also wires
 * repositories from API services and Room-backed caches. On each resume, the activity records a
 * page view and calls loadRound, which asks the controller to fetch a round. bindSubstitution and
 * bindHeaderItem copy view-model fields into row views and toggle visibility for optional values.
 */
package com.selvoro.cartolafc.minelia

import advertising.AdvertisementPresenterImpl
import app.route.Route
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import garrolix.MineLiaAthletesCards
import auth.activity.ObdeRixResumeActivity
import clock.CacheClock
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.clubs.repository.ClubsRepositoryImpl
import com.selvoro.cartolafc.clubs.repository.service.ClubsServiceImpl
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.extensions.loadImage
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.lineup.byround.LineUpById
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.minelia.controller.AdvertisementController
import com.selvoro.cartolafc.minelia.controller.MineLiaAthleteController
import com.selvoro.cartolafc.minelia.controller.MineLiaController
import com.selvoro.cartolafc.minelia.controller.MineLiaPlayersController
import com.selvoro.cartolafc.minelia.controller.MineLiaRankingController
import com.selvoro.cartolafc.minelia.controller.MineLiaScoreController
import com.selvoro.cartolafc.minelia.header.view.MineLiaProgress
import com.selvoro.cartolafc.minelia.highlight.MelveZoImpl
import com.selvoro.cartolafc.minelia.highlight.MelveZoRepository
import com.selvoro.cartolafc.minelia.repository.MineLiaRepositoryImpl
import com.selvoro.cartolafc.minelia.repository.service.MineLiaServiceImpl
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import compat.ContextColors
import app.binding3.CardButtonBinding
import app.binding3.CardGridBinding
import app.binding3.DashboardBinding
import app.binding3.ContentBinding
import app.binding3.LinearButtonBinding
import app.binding3.MineLiaHeaderBinding
import databinding.ScoreCardBinding
import app.binding3.ScoreItemBinding
import databinding.SubstitutionsBinding
import app.binding3.WhiteButtonCardBinding
import app.error2.ErrorPresenter
import friends.round.FriendsRoundPresenter
import friends.round.MarketStatusPresenter
import friends.TeamViewModel
import app.minelia.MineLiaHeaderPresenter
import app.ui.listener.LastRoundSeenRepository
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import home.viewmodel.AppNavigator
import minelia.message.RoundStartMessage
import org.koin.android.ext.android.inject
import postroundcache.MineLiaSerializer
import ranking.RankingCachePolicy
import cache.storage.CacheStorageAdapter
import prironex.AthleteViewModel
import minelia.presenter.MineLiaPresenter
import touchpoint.TouchPointLauncher
import touchpoint.TouchpointNavigatorImpl
import tracking.holder.TrackerHolder
import java.lang.ref.WeakReference
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.minelia.repository.MineLiaResponse
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.ranking.Ranking

/**
 * Most members are lazy, so their construction order is set by first access, not by declaration.
 * Anything that reads binding or findViewById must first be touched after onCreate has assigned
 * binding and called setContentView.
 */
class MineLiaActivity : ObdeRixResumeActivity() {

    /**
     * Assigned once in onCreate, just before setContentView. Reading it earlier, for example by
     * forcing errorView, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DashboardBinding

    @JvmField
    var contentBinding: CardGridBinding? = null

    @JvmField
    var layoutBinding: LinearButtonBinding? = null

    /**
     * This is exposed as the Lazy object itself, so callers go through .value. The tracker is
     * first built on the first onResume, not at construction.
     */
    @JvmField
    val analyticsController = lazy {
        TrackerHolder(Tracker.Factory.create())
    }

    /**
     * Needs the post_round_errors_stub view and binding.contentLayout, so first access must come
     * after onCreate. Building it also forces errorClickListener, which receives the activity.
     */
    private val errorView: DefaultErrorView by lazy {
        DefaultErrorView.Builder().apply {
            activity = this@MineLiaActivity
            stub = findViewById<ViewStub>(R.id.post_round_errors_stub)
            container = binding.contentLayout
            label = ErrorScreenLabel.POST_ROUND
            listener = errorClickListener
        }.build()
    }

    /**
     * Registers the activity with Auth.gidc through a WeakReference, so that holder does not keep
     * a destroyed activity alive. The line-up repository is given the same Auth instance as its
     * provider.
     */
    private val melveZo: MelveZoRepository by lazy {
        val auth = Auth.instance
        Auth.gidc.activity = WeakReference(this)
        MelveZoImpl(
            LineUpRepository.Factory().apply {
                provider = auth
            }.create()
        )
    }

    /**
     * The sticky and list ads use two separate presenter instances. Each has its own observable
     * and its own observer in onCreate.
     */
    private val stickyAdPresenter: AdvertisementController by lazy { AdvertisementPresenterImpl() }

    private val listAdPresenter: AdvertisementController by lazy { AdvertisementPresenterImpl() }

    /**
     * The single errorView fills all three roles: main error view, snackbar view and navigation
     * view.
     */
    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            view = errorView
            errorSnackBarView = errorView
            navigationView = errorView
        }.build()
    }

    /**
     * Each presenter below is created once per activity. The instance observed in onCreate is the
     * same one the controller receives, which is how controller output reaches the observers.
     */
    private val loadingPresenter: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    private val newRoundPresenter: MineLiaScoreController by lazy {
        RoundStartMessage()
    }

    private val substitutionsPresenter: MineLiaPlayersController by lazy {
        MineLiaPresenter()
    }

    private val highlightPresenter: MineLiaAthleteController by lazy {
        MineLiaAthletesCards()
    }

    private val headerPresenter: MineLiaRankingController by lazy {
        MineLiaHeaderPresenter()
    }

    private val friendComparisonPresenter: MarketStatusPresenter by lazy {
        FriendsRoundPresenter()
    }

    /**
     * Built on first use, from loadRound during the first onResume. It pulls in every presenter
     * above and builds each repository that the controller constructor needs.
     */
    private val controller: MineLiaController by lazy {
        val builder = MineLiaController.Builder()
        builder.headerPresenter = headerPresenter
        builder.highlightPresenter = highlightPresenter
        builder.substitutionsPresenter = substitutionsPresenter
        builder.newRoundPresenter = newRoundPresenter
        builder.loadingPresenter = loadingPresenter
        builder.errorPresenter = errorPresenter
        builder.stickyAdPresenter = stickyAdPresenter
        builder.listAdPresenter = listAdPresenter
        builder.friendComparisonPresenter = friendComparisonPresenter
        // Reading melveZo here forces its lazy, which already registers the activity with
        // Auth.gidc. The assignment two lines down repeats that registration.
        builder.melveZo = melveZo
        val auth = Auth.instance
        Auth.gidc.activity = WeakReference(this)
        builder.provider = auth
        builder.activity = this

        // The ad repository takes the activity as its context and the shared Auth instance as its
        // auth.
        val advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
            context = builder.activity
            this.auth = builder.provider
        }.createRepository()

        // Each CacheFlow combines CacheClock, a storage adapter over Room's cacheDao and a
        // type-specific serializer. If AppDatabase.instance is still null, this throws
        // IllegalStateException and the controller is never built.
        val mineLiaCache = CacheFlow.Builder<MineLiaResponse>().apply {
            clock = CacheClock
            storage = CacheStorageAdapter(
                (AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")).cacheDao()
            )
            serializer = MineLiaSerializer
        }.build()
        // Pairs the cache with a service over the matching ElravexAPI endpoint. The repository
        // classes below follow the same cache-plus-service shape.
        val mineLiaRepository = MineLiaRepositoryImpl(
            mineLiaCache,
            MineLiaServiceImpl(ElravexAPI.mineLiaServiceAPI)
        )

        // Built again here rather than reused from melveZo, so the controller and MelveZoImpl each
        // hold their own line-up repository.
        val lineUpRepository = LineUpRepository.Factory().apply {
            provider = builder.provider
        }.create()

        val substitutionRepository = SubstitutionRepository.Factory().apply {
            provider = builder.provider
        }.create()

        val rankingCache = CacheFlow.Builder<List<Ranking>>().apply {
            clock = CacheClock
            storage = CacheStorageAdapter(
                (AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")).cacheDao()
            )
            serializer = RankingCachePolicy
        }.build()
        val rankingRepository = RankingRepositoryImpl(
            rankingCache,
            RankingServiceImpl(ElravexAPI.rankingServiceAPI)
        )

        // The clubs service takes two endpoints, clubsServiceAPI and allClubsServiceAPI. Unlike
        // the others, its repository receives the service before the cache.
        val clubsService = ClubsServiceImpl(ElravexAPI.clubsServiceAPI, ElravexAPI.allClubsServiceAPI)
        val clubsCache = CacheFlow.Builder<List<Club>>().apply {
            clock = CacheClock
            // This cast to JsonCache<List<Club>> is unchecked because of generic erasure. A
            // mismatch would surface only when the cache is used.
            serializer = app.json.club.ListJsonAdapter.instance as JsonCache<List<Club>>
            storage = CacheStorageAdapter(
                (AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")).cacheDao()
            )
        }.build()
        val clubsRepository = ClubsRepositoryImpl(clubsService, clubsCache)

        val positionsCache = CacheFlow.Builder<List<Position>>().apply {
            clock = CacheClock
            storage = CacheStorageAdapter(
                (AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")).cacheDao()
            )
            serializer = app.cache.json5.ListJsonAdapter
        }.build()
        val positionRepository = PositionRepositoryImpl(
            positionsCache,
            PositionServiceImpl(ElravexAPI.positionsServiceAPI)
        )

        val friendRepository = FriendRepository.FriendRepositoryFactory().apply {
            provider = builder.provider
        }.build()

        val lineUpById = LineUpById.Factory().apply {
            provider = builder.provider
        }.create()

        // Uses the round DAO rather than cacheDao, so this repository does not go through
        // CacheFlow.
        val lastRoundSeenRepository = LastRoundSeenRepository(
            (AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getRoundDao()
        )

        // The arguments are positional, so their order must follow the constructor signature
        // exactly. The presenters are read back from the builder, which makes them the same
        // instances observed in onCreate.
        MineLiaController(
            builder.headerPresenter,
            builder.highlightPresenter,
            builder.substitutionsPresenter,
            builder.newRoundPresenter,
            builder.loadingPresenter,
            builder.errorPresenter,
            builder.stickyAdPresenter,
            advertisementRepository,
            mineLiaRepository,
            lineUpRepository,
            substitutionRepository,
            rankingRepository,
            builder.melveZo,
            clubsRepository,
            positionRepository,
            builder.listAdPresenter,
            builder.friendComparisonPresenter,
            friendRepository,
            lineUpById,
            builder.appInfoProvider,
            lastRoundSeenRepository
        )
    }

    /**
     * TouchpointNavigatorImpl is an object, so the lazy only defers the first reference to it.
     */
    @JvmField
    val touchPointNavigator: Lazy<TouchPointLauncher> = lazy { TouchpointNavigatorImpl }

    /**
     * Koin's inject returns a Lazy. AppNavigator is resolved from the container on first access,
     * not when the activity is constructed.
     */
    @JvmField
    val injectedCore = inject<AppNavigator>()

    /**
     * Every observer and listener below receives this activity. Each is created on its first
     * access, which for the observers happens in onCreate.
     */
    private val headerObserver by lazy {
        MineLiaContentObserver(this)
    }

    private val highlightObserver by lazy {
        MineLiaHighlightsObserver(this)
    }

    private val substitutionsObserver by lazy {
        MineLiaStatsObserver(this)
    }

    private val newRoundWarningObserver by lazy {
        MineLiaMessageObserver(this)
    }

    private val stickyAdObserver by lazy {
        MineLiaBannerObserver(this)
    }

    private val listAdObserver by lazy {
        MineLiaAdObserver(this)
    }

    private val errorClickListener by lazy {
        MineLiaRetryClickListener(this)
    }

    private val loadingObserver by lazy {
        MineLiaProgressObserver(this)
    }

    private val friendComparisonObserver by lazy {
        MineLiaStateObserver(this)
    }

    /**
     * These two listeners are public and non-delegated, so other code gets the instance through
     * .value.
     */
    val withFriendButtonClickListener = lazy {
        MineLiaCompareClickListener(this)
    }

    val withoutFriendButtonClickListener = lazy {
        MineLiaAddFriendsClickListener(this)
    }

    /**
     * All view lookups run on the detached inflated tree before setContentView. A missing id fails
     * right here, naming the resource.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // There is no parent and attachToRoot is false. The returned view is the layout's own
        // root, which is later cast and handed to setContentView.
        val view = layoutInflater.inflate(R.layout.activity_mine_lia, null, false)
        val advertisementLayout = view.requireChild<AdvertisementLayout>(R.id.post_round_top_ad)
        val secondAdvertisementLayout = view.requireChild<AdvertisementLayout>(R.id.post_round_bottom_ad)
        // Lookups whose results are discarded still throw if the view is absent. In effect they
        // assert that the layout contains those ids.
        view.requireChild<AppBarLayout>(R.id.app_bar)
        val progressBar = view.requireChild<ContentLoadingProgressBar>(R.id.profile_loading)

        val greenCardView = view.requireChild<View>(R.id.post_round_ranking_card)
        val greenButton = greenCardView.requireChild<DefaultGreenButton>(R.id.actives_menu_create)
        greenCardView.requireChild<ImageView>(R.id.post_round_ranking_card_icon)
        val greenCardText = greenCardView.requireChild<TextView>(R.id.post_round_ranking_card_text)
        greenCardView.requireChild<TextView>(R.id.post_round_ranking_card_title)
        // The ranking card root must be a MaterialCardView, or this cast throws
        // ClassCastException. It is passed twice to CardButtonBinding.
        val greenCard = greenCardView as MaterialCardView
        val cardButtonBinding = CardButtonBinding(greenCard, greenButton, greenCardText, greenCard)

        // The layout's root must be a CoordinatorLayout. It serves as the DashboardBinding root
        // and also fills a second slot in it.
        val coordinator = view as CoordinatorLayout

        val whiteCardView = view.requireChild<View>(R.id.post_round_friend_card)
        val whiteButton = whiteCardView.requireChild<DefaultWhiteButton>(R.id.post_round_friend_card_button)
        val whiteCard = whiteCardView as MaterialCardView
        val whiteCardTitle = whiteCardView.requireChild<TextView>(R.id.post_round_friend_card_title)
        val whiteCardSubtitle = whiteCardView.requireChild<TextView>(R.id.post_round_friend_card_subtitle)
        // Binds the two team rows of the friend card. Their ScoreItemBinding fields are the ones
        // bindHeaderItem fills in.
        val firstScoreItem = ScoreItemBinding.bind(whiteCardView.requireChild<View>(R.id.post_round_friend_card_first_team))
        val secondScoreItem = ScoreItemBinding.bind(whiteCardView.requireChild<View>(R.id.post_round_friend_card_second_team))
        whiteCardView.requireChild<ImageView>(R.id.athlete_score_h)
        val whiteButtonCardBinding = WhiteButtonCardBinding(
            whiteCard, whiteButton, whiteCard, whiteCardTitle, whiteCardSubtitle,
            firstScoreItem, secondScoreItem
        )

        val headerView = view.requireChild<View>(R.id.post_round_header)
        val headerImage = headerView.requireChild<ImageView>(R.id.comparisonCrest)
        val headerStub = headerView.requireChild<ViewStub>(R.id.post_round_touch_point_stub)
        val headerIcon = headerView.requireChild<ImageView>(R.id.post_round_header_icon)
        // The header root must be a ConstraintLayout. It fills two slots of MineLiaHeaderBinding.
        val headerLayout = headerView as ConstraintLayout
        val progress = headerView.requireChild<MineLiaProgress>(R.id.post_round_header_progress)

        val scoreCardView = headerView.requireChild<View>(R.id.post_round_score_card)
        val scoreFirstText = scoreCardView.requireChild<TextView>(R.id.post_round_score_points)
        val scoreSecondText = scoreCardView.requireChild<TextView>(R.id.post_round_score_points_label)
        val scoreThirdText = scoreCardView.requireChild<TextView>(R.id.post_round_score_patrimony)
        val scoreFourthText = scoreCardView.requireChild<TextView>(R.id.post_round_score_patrimony_label)
        val scoreFifthText = scoreCardView.requireChild<TextView>(R.id.post_round_score_patrimony_variance)
        scoreCardView.requireChild<Barrier>(R.id.post_round_score_barrier)
        scoreCardView.requireChild<ImageView>(R.id.post_round_score_icon)
        val scoreDivider = scoreCardView.requireChild<View>(R.id.downgrade_league_highlight)
        val scoreSixthText = scoreCardView.requireChild<TextView>(R.id.profile_header_previous_ranking)
        scoreCardView.requireChild<TextView>(R.id.post_round_score_ranking_label)
        val scoreSeventhText = scoreCardView.requireChild<TextView>(R.id.post_round_score_ranking)
        val scoreFirstIcon = scoreCardView.requireChild<ImageView>(R.id.post_round_score_ranking_icon)
        scoreCardView.requireChild<ImageView>(R.id.post_round_score_average_icon)
        scoreCardView.requireChild<TextView>(R.id.post_round_score_average_label)
        val scoreEighthText = scoreCardView.requireChild<TextView>(R.id.post_round_score_average)
        val scoreSecondIcon = scoreCardView.requireChild<ImageView>(R.id.post_round_score_average_arrow)
        val scoreNinthText = scoreCardView.requireChild<TextView>(R.id.post_round_score_average_patrimony)
        scoreCardView.requireChild<TextView>(R.id.post_round_score_average_patrimony_label)
        val scoreTenthText = scoreCardView.requireChild<TextView>(R.id.post_round_score_round)
        scoreCardView.requireChild<TextView>(R.id.post_round_score_round_label)
        // ScoreCardBinding takes its views positionally. Reordering these arguments would silently
        // swap which TextView shows which value.
        val scoreCardBinding = ScoreCardBinding(
            scoreCardView as ConstraintLayout,
            scoreFirstText, scoreSecondText, scoreThirdText, scoreFourthText, scoreFifthText,
            scoreDivider, scoreSixthText, scoreSeventhText, scoreFirstIcon, scoreEighthText,
            scoreSecondIcon, scoreNinthText, scoreTenthText
        )

        val headerFirstIcon = headerView.requireChild<ImageView>(R.id.rankingFirstIcon)
        val headerSecondIcon = headerView.requireChild<ImageView>(R.id.rankingSecondIcon)
        val headerFirstText = headerView.requireChild<TextView>(R.id.talme_ro_title)
        val headerThirdIcon = headerView.requireChild<ImageView>(R.id.post_round_header_pro_icon)
        val headerSecondText = headerView.requireChild<TextView>(R.id.teamName)
        val headerThirdText = headerView.requireChild<TextView>(R.id.profile_header_user_name)
        val headerBinding = MineLiaHeaderBinding(
            headerLayout, headerImage, headerStub, headerIcon, headerLayout, progress,
            scoreCardBinding, headerFirstIcon, headerSecondIcon, headerFirstText,
            headerThirdIcon, headerSecondText, headerThirdText
        )

        val substitutionsView = view.requireChild<View>(R.id.post_round_substitutions)
        val firstRowFirstIcon = substitutionsView.requireChild<ImageView>(R.id.post_round_changes_first_icon)
        val firstRowFirstText = substitutionsView.requireChild<TextView>(R.id.count_text_first)
        val firstRowSecondIcon = substitutionsView.requireChild<ImageView>(R.id.post_round_changes_first_in_icon)
        val firstRowSecondText = substitutionsView.requireChild<TextView>(R.id.post_round_changes_first_in)
        val firstRowThirdIcon = substitutionsView.requireChild<ImageView>(R.id.post_round_changes_first_out_icon)
        val firstRowThirdText = substitutionsView.requireChild<TextView>(R.id.post_round_changes_first_out)
        val firstRowFourthText = substitutionsView.requireChild<TextView>(R.id.post_round_changes_first_points)
        substitutionsView.requireChild<TextView>(R.id.post_round_changes_first_label)
        val rowSeparator = substitutionsView.requireChild<View>(R.id.post_round_changes_separator)
        val secondRowFirstIcon = substitutionsView.requireChild<ImageView>(R.id.post_round_changes_second_icon)
        val secondRowFirstText = substitutionsView.requireChild<TextView>(R.id.post_round_changes_second_text)
        val secondRowSecondIcon = substitutionsView.requireChild<ImageView>(R.id.post_round_changes_second_in_icon)
        val secondRowSecondText = substitutionsView.requireChild<TextView>(R.id.post_round_changes_second_in)
        val secondRowThirdText = substitutionsView.requireChild<TextView>(R.id.post_round_changes_second_points)
        substitutionsView.requireChild<TextView>(R.id.post_round_changes_second_label)
        val thirdRowFirstIcon = substitutionsView.requireChild<ImageView>(R.id.post_round_changes_third_icon)
        val thirdRowFirstText = substitutionsView.requireChild<TextView>(R.id.post_round_changes_third_text)
        val thirdRowSecondIcon = substitutionsView.requireChild<ImageView>(R.id.post_round_changes_third_in_icon)
        val thirdRowSecondText = substitutionsView.requireChild<TextView>(R.id.post_round_changes_third_in)
        val thirdRowThirdText = substitutionsView.requireChild<TextView>(R.id.post_round_changes_third_points)
        substitutionsView.requireChild<TextView>(R.id.post_round_changes_third_label)
        val substitutionsCard = substitutionsView as MaterialCardView
        val substitutionsFooter = substitutionsView.requireChild<View>(R.id.post_round_changes_footer)
        // The substitutions card is passed both first and second to last. Each of the three rows
        // keeps its own icon and text order.
        val substitutionsBinding = SubstitutionsBinding(
            substitutionsCard,
            firstRowFirstIcon, firstRowFirstText, firstRowSecondIcon, firstRowSecondText,
            firstRowThirdIcon, firstRowThirdText, firstRowFourthText,
            rowSeparator,
            secondRowFirstIcon, secondRowFirstText, secondRowSecondIcon, secondRowSecondText,
            secondRowThirdText,
            thirdRowFirstIcon, thirdRowFirstText, thirdRowSecondIcon, thirdRowSecondText,
            thirdRowThirdText,
            substitutionsCard, substitutionsFooter
        )

        val contentStub = view.requireChild<ViewStub>(R.id.post_round_content_stub)
        val toolbar = view.requireChild<Toolbar>(R.id.post_round_toolbar)

        // Assigning binding here makes errorView and other binding-dependent lazies usable from
        // this point on.
        binding = DashboardBinding(
            coordinator, advertisementLayout, secondAdvertisementLayout, progressBar,
            cardButtonBinding, coordinator, whiteButtonCardBinding, headerBinding,
            substitutionsBinding, contentStub, toolbar
        )
        setContentView(binding.root)

        // The toolbar becomes the action bar, so the options menu below inflates into it.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.post_round_title)

        // Each observer is tied to this activity's lifecycle. Updates reach it only while the
        // activity is at least started, and the subscription is removed on destroy.
        headerPresenter.getObservable().observe(this, headerObserver)
        highlightPresenter.getObservable().observe(this, highlightObserver)
        substitutionsPresenter.getObservable().observe(this, substitutionsObserver)
        newRoundPresenter.getObservable().observe(this, newRoundWarningObserver)
        loadingPresenter.getObservable().observe(this, loadingObserver)
        stickyAdPresenter.getObservable().observe(this, stickyAdObserver)
        listAdPresenter.getObservable().observe(this, listAdObserver)

        // This subscription is observed separately from the others, but follows the same lifecycle
        // binding.
        friendComparisonPresenter.getObservable().observe(this, friendComparisonObserver)
    }

    // Finds a required child of an inflated layout; a missing one fails with its resource name.
    private inline fun <reified T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * The menu is inflated first. Whether it is shown depends on the value returned by super.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_relational, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The friends menu item behaves like the back action and consumes the event. Any other item is
     * handled by the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.menu_relational_friends) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    /**
     * Runs on every return to the foreground, so the page event is sent and the round data is
     * requested again each time.
     */
    override fun onResume() {
        super.onResume()
        analyticsController.value.tracker.trackEvent(Route.Page("#!/pos-rodada"))
        loadRound()
    }

    /**
     * A missing extra reads as DEFAULT_INDEX. A value equal to it therefore picks the no-argument
     * fetchItems. For example, ROUND_EXTRA = 12 calls fetchItems(12), while an absent extra or 0
     * calls fetchItems().
     */
    fun loadRound() {
        intent.getIntExtra("ROUND_EXTRA", DEFAULT_INDEX)
            .takeIf { it != DEFAULT_INDEX }
            ?.let {
                controller.fetchItems(it)
            } ?: controller.fetchItems()
    }

    /**
     * Every access goes through a safe call, so a null itemBinding or a null view in it leaves
     * that part untouched.
     */
    fun bindSubstitution(itemBinding: ContentBinding?, substitution: AthleteViewModel) {
        itemBinding?.thumbnail?.let {
            it.loadImage(substitution.photoUrl, substitution.photoPlaceholderResId)
            it.imageAlpha = substitution.photoAlpha
            // Saturation 0 renders the photo in grayscale. Setting null in the other branch clears
            // a filter left by earlier data in the same view.
            it.colorFilter = if (substitution.isBlackAndWhite) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                ColorMatrixColorFilter(matrix)
            } else {
                null
            }
        }

        // The flag is shown or removed entirely. GONE lets neighbouring views take its space.
        itemBinding?.actionIcon?.visibility = when (substitution.showCaptainFlag) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        itemBinding?.closeIcon?.setImageResource(substitution.switchedImageResId)
        // A null score hides the footer, while its text and colour are still set.
        itemBinding?.footer?.let {
            itemBinding.footer?.visibility = when (substitution.score) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            it.text = substitution.score
            it.setTextColor(ContextColors.getColor(this, substitution.scoreColorResId))
        }
        // The bonus icon is visible only when a drawable id exists. With a null id, the old image
        // is kept but hidden.
        itemBinding?.let {
            it.icon?.visibility = when (substitution.captainBonusDrawableResId) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            substitution.captainBonusDrawableResId?.let { resId ->
                it.icon?.setImageResource(resId)
            }
        }
        // The captain score text and its colour are applied together. The colour resource is
        // resolved against this activity.
        itemBinding?.title?.let {
            it.text = substitution.captainScore
            it.setTextColor(ContextColors.getColor(this, substitution.captainScoreColorResId))
        }
        itemBinding?.badge?.let {
            it.loadImage(substitution.clubCrestUrl, substitution.crestPlaceholderResId)
        }
        // These plain text fields are assigned directly, and a null itemBinding skips them.
        itemBinding?.caption?.text = substitution.nickName
        itemBinding?.label?.text = substitution.positionAbbreviation
        itemBinding?.subtitle?.text = substitution.clubName
    }

    companion object {

        /**
         * Static so that it can be called with any activity and row binding. The activity is used
         * only to resolve colour resources.
         */
        @JvmStatic
        fun bindHeaderItem(
            activity: MineLiaActivity,
            scoreItemBinding: ScoreItemBinding,
            score: TeamViewModel
        ) {
            with(scoreItemBinding) {
                firstIcon.loadImage(score.crestUrl, score.crestPlaceholderResId)
                secondIcon.loadImage(
                    score.playerPhotoUrl,
                    score.playerPhotoPlaceholderResId,
                    true
                )
                fourthText.text = score.teamName
                // A null tactic hides the text with GONE. Otherwise it is shown with the tactic
                // value.
                thirdText
                    .apply {
                        score.tactic
                            ?.let {
                                visibility = View.VISIBLE
                                text = it
                            } ?: run { visibility = View.GONE }
                    }
                // The score controls two views. firstText and secondText are shown or hidden
                // together, and only secondText gets the value and colour.
                firstText
                    .apply {
                        score.score
                            ?.let {
                                visibility = View.VISIBLE
                                secondText.visibility = View.VISIBLE
                                secondText.text = it.scoreValue
                                secondText.setTextColor(ContextColors.getColor(activity, it.scoreColorResId))
                            } ?: run {
                            visibility = View.GONE
                            secondText.visibility = View.GONE
                        }
                    }
                // Without a ranking, both icons become INVISIBLE instead of GONE, so the row keeps
                // its layout space.
                fourthIcon
                    .apply {
                        score.rankingViewModel
                            ?.let {
                                thirdIcon.visibility = View.VISIBLE
                                // A null iconResId maps to 0, and setImageResource(0) leaves the
                                // icon with no image.
                                thirdIcon.setImageResource(it.iconResId ?: 0)
                                visibility = View.VISIBLE
                                // laurelsColor must be a form Color.parseColor accepts, such as
                                // "#RRGGBB". Any other string throws IllegalArgumentException.
                                setColorFilter(Color.parseColor(it.laurelsColor))
                            } ?: run {
                            visibility = View.INVISIBLE
                            thirdIcon.visibility = View.INVISIBLE
                        }
                    }
            }
        }

        /**
         * Both the default value of the intent extra and the "no round given" marker in loadRound,
         * so round 0 cannot be requested explicitly.
         */
        const val DEFAULT_INDEX = 0
    }
}
