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
 * Post-round screen. Views are looked up by hand from one inflated layout into binding objects.
 * Presenters publish state through observables watched from onCreate, and every resume reloads the
 * round.
 */
class MineLiaActivity : ObdeRixResumeActivity() {

    lateinit var binding: DashboardBinding

    @JvmField
    var contentBinding: CardGridBinding? = null

    @JvmField
    var layoutBinding: LinearButtonBinding? = null

    @JvmField
    val analyticsController = lazy {
        TrackerHolder(Tracker.Factory.create())
    }

    /**
     * This reads binding.contentLayout and finds the stub in the window, so it must not be touched
     * before onCreate has assigned binding and called setContentView.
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
     * The activity is held weakly, so the shared auth object does not keep a finished activity
     * from being collected. The controller sets the same reference again when it is built.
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

    private val stickyAdPresenter: AdvertisementController by lazy { AdvertisementPresenterImpl() }

    private val listAdPresenter: AdvertisementController by lazy { AdvertisementPresenterImpl() }

    private val errorPresenter: ErrorPresenter by lazy {
        ErrorPresenter.Builder().apply {
            view = errorView
            errorSnackBarView = errorView
            navigationView = errorView
        }.build()
    }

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
     * Building this also builds errorPresenter and so errorView, which needs binding. Its first
     * access must come after onCreate; loadRound in onResume meets that. The builder only gathers
     * values, and the controller itself is made with the positional constructor below.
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
        builder.melveZo = melveZo
        val auth = Auth.instance
        Auth.gidc.activity = WeakReference(this)
        builder.provider = auth
        builder.activity = this

        val advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider().apply {
            context = builder.activity
            this.auth = builder.provider
        }.createRepository()

        // The four caches below share one cache table through cacheDao and differ only by
        // serializer and clock. When AppDatabase.instance is null, this throws
        // IllegalStateException, so the first access of controller fails instead of running
        // without storage.
        val mineLiaCache = CacheFlow.Builder<MineLiaResponse>().apply {
            clock = CacheClock
            storage = CacheStorageAdapter(
                (AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")).cacheDao()
            )
            serializer = MineLiaSerializer
        }.build()
        val mineLiaRepository = MineLiaRepositoryImpl(
            mineLiaCache,
            MineLiaServiceImpl(ElravexAPI.mineLiaServiceAPI)
        )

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

        val clubsService = ClubsServiceImpl(ElravexAPI.clubsServiceAPI, ElravexAPI.allClubsServiceAPI)
        val clubsCache = CacheFlow.Builder<List<Club>>().apply {
            clock = CacheClock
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

        // This uses the int table rather than the cache table, under the same AppDatabase check.
        val lastRoundSeenRepository = LastRoundSeenRepository(
            (AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getRoundDao()
        )

        // Arguments are positional, so their order must match the constructor's parameter list;
        // two presenters of the same type swapped here would still compile.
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

    @JvmField
    val touchPointNavigator: Lazy<TouchPointLauncher> = lazy { TouchpointNavigatorImpl }

    @JvmField
    val injectedCore = inject<AppNavigator>()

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

    val withFriendButtonClickListener = lazy {
        MineLiaCompareClickListener(this)
    }

    val withoutFriendButtonClickListener = lazy {
        MineLiaAddFriendsClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent and not attached. Its root's layout_* attributes
        // are not resolved against a parent until setContentView attaches it.
        val view = layoutInflater.inflate(2131558458, null, false)
        // Each lookup throws with the resource name when the view is absent, so a layout that no
        // longer matches fails here rather than later as a null.
        val advertisementLayout = view.requireChild<AdvertisementLayout>(2131362093)
        val secondAdvertisementLayout = view.requireChild<AdvertisementLayout>(2131362095)
        // The result is unused; the call only checks that the view exists.
        view.requireChild<AppBarLayout>(2131362120)
        val progressBar = view.requireChild<ContentLoadingProgressBar>(2131363457)

        val greenCardView = view.requireChild<View>(2131363674)
        val greenButton = greenCardView.requireChild<DefaultGreenButton>(2131362494)
        greenCardView.requireChild<ImageView>(2131363707)
        val greenCardText = greenCardView.requireChild<TextView>(2131363708)
        greenCardView.requireChild<TextView>(2131363709)
        // This throws ClassCastException if the card's root type changes. The same view fills two
        // slots of the binding.
        val greenCard = greenCardView as MaterialCardView
        val cardButtonBinding = CardButtonBinding(greenCard, greenButton, greenCardText, greenCard)

        // The inflated root must be a CoordinatorLayout. It fills both the root slot and a layout
        // slot of DashboardBinding.
        val coordinator = view as CoordinatorLayout

        val whiteCardView = view.requireChild<View>(2131363837)
        val whiteButton = whiteCardView.requireChild<DefaultWhiteButton>(2131363838)
        val whiteCard = whiteCardView as MaterialCardView
        val whiteCardTitle = whiteCardView.requireChild<TextView>(2131363840)
        val whiteCardSubtitle = whiteCardView.requireChild<TextView>(2131363841)
        val firstScoreItem = ScoreItemBinding.bind(whiteCardView.requireChild<View>(2131364336))
        val secondScoreItem = ScoreItemBinding.bind(whiteCardView.requireChild<View>(2131364337))
        whiteCardView.requireChild<ImageView>(2131364468)
        val whiteButtonCardBinding = WhiteButtonCardBinding(
            whiteCard, whiteButton, whiteCard, whiteCardTitle, whiteCardSubtitle,
            firstScoreItem, secondScoreItem
        )

        val headerView = view.requireChild<View>(2131363842)
        val headerImage = headerView.requireChild<ImageView>(2131362534)
        val headerStub = headerView.requireChild<ViewStub>(2131363280)
        val headerIcon = headerView.requireChild<ImageView>(2131363774)
        val headerLayout = headerView as ConstraintLayout
        val progress = headerView.requireChild<MineLiaProgress>(2131363846)

        val scoreCardView = headerView.requireChild<View>(2131363849)
        val scoreFirstText = scoreCardView.requireChild<TextView>(2131362247)
        val scoreSecondText = scoreCardView.requireChild<TextView>(2131362248)
        val scoreThirdText = scoreCardView.requireChild<TextView>(2131362249)
        val scoreFourthText = scoreCardView.requireChild<TextView>(2131362250)
        val scoreFifthText = scoreCardView.requireChild<TextView>(2131362253)
        scoreCardView.requireChild<Barrier>(2131362282)
        scoreCardView.requireChild<ImageView>(2131362299)
        val scoreDivider = scoreCardView.requireChild<View>(2131362896)
        val scoreSixthText = scoreCardView.requireChild<TextView>(2131363402)
        scoreCardView.requireChild<TextView>(2131363404)
        val scoreSeventhText = scoreCardView.requireChild<TextView>(2131363405)
        val scoreFirstIcon = scoreCardView.requireChild<ImageView>(2131363406)
        scoreCardView.requireChild<ImageView>(2131363760)
        scoreCardView.requireChild<TextView>(2131363763)
        val scoreEighthText = scoreCardView.requireChild<TextView>(2131363764)
        val scoreSecondIcon = scoreCardView.requireChild<ImageView>(2131363765)
        val scoreNinthText = scoreCardView.requireChild<TextView>(2131363844)
        scoreCardView.requireChild<TextView>(2131363845)
        val scoreTenthText = scoreCardView.requireChild<TextView>(2131364302)
        scoreCardView.requireChild<TextView>(2131364303)
        val scoreCardBinding = ScoreCardBinding(
            scoreCardView as ConstraintLayout,
            scoreFirstText, scoreSecondText, scoreThirdText, scoreFourthText, scoreFifthText,
            scoreDivider, scoreSixthText, scoreSeventhText, scoreFirstIcon, scoreEighthText,
            scoreSecondIcon, scoreNinthText, scoreTenthText
        )

        val headerFirstIcon = headerView.requireChild<ImageView>(2131363937)
        val headerSecondIcon = headerView.requireChild<ImageView>(2131363939)
        val headerFirstText = headerView.requireChild<TextView>(2131363940)
        val headerThirdIcon = headerView.requireChild<ImageView>(2131364217)
        val headerSecondText = headerView.requireChild<TextView>(2131364335)
        val headerThirdText = headerView.requireChild<TextView>(2131364448)
        val headerBinding = MineLiaHeaderBinding(
            headerLayout, headerImage, headerStub, headerIcon, headerLayout, progress,
            scoreCardBinding, headerFirstIcon, headerSecondIcon, headerFirstText,
            headerThirdIcon, headerSecondText, headerThirdText
        )

        val substitutionsView = view.requireChild<View>(2131363843)
        val firstRowFirstIcon = substitutionsView.requireChild<ImageView>(2131362350)
        val firstRowFirstText = substitutionsView.requireChild<TextView>(2131362352)
        val firstRowSecondIcon = substitutionsView.requireChild<ImageView>(2131362360)
        val firstRowSecondText = substitutionsView.requireChild<TextView>(2131362364)
        val firstRowThirdIcon = substitutionsView.requireChild<ImageView>(2131362366)
        val firstRowThirdText = substitutionsView.requireChild<TextView>(2131362367)
        val firstRowFourthText = substitutionsView.requireChild<TextView>(2131362368)
        substitutionsView.requireChild<TextView>(2131362369)
        val rowSeparator = substitutionsView.requireChild<View>(2131363139)
        val secondRowFirstIcon = substitutionsView.requireChild<ImageView>(2131363289)
        val secondRowFirstText = substitutionsView.requireChild<TextView>(2131363290)
        val secondRowSecondIcon = substitutionsView.requireChild<ImageView>(2131363291)
        val secondRowSecondText = substitutionsView.requireChild<TextView>(2131363292)
        val secondRowThirdText = substitutionsView.requireChild<TextView>(2131363293)
        substitutionsView.requireChild<TextView>(2131363294)
        val thirdRowFirstIcon = substitutionsView.requireChild<ImageView>(2131363469)
        val thirdRowFirstText = substitutionsView.requireChild<TextView>(2131363470)
        val thirdRowSecondIcon = substitutionsView.requireChild<ImageView>(2131363471)
        val thirdRowSecondText = substitutionsView.requireChild<TextView>(2131363472)
        val thirdRowThirdText = substitutionsView.requireChild<TextView>(2131363473)
        substitutionsView.requireChild<TextView>(2131363474)
        val substitutionsCard = substitutionsView as MaterialCardView
        val substitutionsFooter = substitutionsView.requireChild<View>(2131364125)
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

        val contentStub = view.requireChild<ViewStub>(2131363848)
        val toolbar = view.requireChild<Toolbar>(2131363850)

        // binding must be assigned before anything touches errorView or controller, since both
        // read it.
        binding = DashboardBinding(
            coordinator, advertisementLayout, secondAdvertisementLayout, progressBar,
            cardButtonBinding, coordinator, whiteButtonCardBinding, headerBinding,
            substitutionsBinding, contentStub, toolbar
        )
        // The content view must be set before errorView looks up its stub with findViewById.
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.post_round_title)

        // Observers are bound to this activity's lifecycle and registered here, before onResume
        // triggers loadRound, so they are in place when the first results arrive.
        headerPresenter.getObservable().observe(this, headerObserver)
        highlightPresenter.getObservable().observe(this, highlightObserver)
        substitutionsPresenter.getObservable().observe(this, substitutionsObserver)
        newRoundPresenter.getObservable().observe(this, newRoundWarningObserver)
        loadingPresenter.getObservable().observe(this, loadingObserver)
        stickyAdPresenter.getObservable().observe(this, stickyAdObserver)
        listAdPresenter.getObservable().observe(this, listAdObserver)

        friendComparisonPresenter.getObservable().observe(this, friendComparisonObserver)
    }

    // Finds a required child of an inflated layout; a missing one fails with its resource name.
    private inline fun <reified T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_relational, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The friends item acts as back and closes this screen rather than opening another.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.menu_relational_friends) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    override fun onResume() {
        super.onResume()
        // The route is tracked on every resume, including a return from another screen, not only
        // on creation.
        analyticsController.value.tracker.trackEvent(Route.Page("#!/pos-rodada"))
        // The round is fetched again on every resume, so coming back to the screen refreshes its
        // data.
        loadRound()
    }

    /**
     * A ROUND_EXTRA of 0 or no extra at all both mean no round was given, and fetchItems loads the
     * default. Round 0 therefore cannot be requested through the intent.
     */
    fun loadRound() {
        intent.getIntExtra("ROUND_EXTRA", DEFAULT_INDEX)
            .takeIf { it != DEFAULT_INDEX }
            ?.let {
                controller.fetchItems(it)
            } ?: controller.fetchItems()
    }

    /**
     * A null itemBinding makes this a no-op, and each child view is optional and skipped when
     * absent.
     */
    fun bindSubstitution(itemBinding: ContentBinding?, substitution: AthleteViewModel) {
        itemBinding?.thumbnail?.let {
            it.loadImage(substitution.photoUrl, substitution.photoPlaceholderResId)
            it.imageAlpha = substitution.photoAlpha
            // Saturation 0 turns the photo grayscale. Setting null otherwise clears a filter left
            // by an earlier bind of the same binding.
            it.colorFilter = if (substitution.isBlackAndWhite) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                ColorMatrixColorFilter(matrix)
            } else {
                null
            }
        }

        // showCaptainFlag is a non-null Boolean here, so the when is exhaustive without an else.
        itemBinding?.actionIcon?.visibility = when (substitution.showCaptainFlag) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        itemBinding?.closeIcon?.setImageResource(substitution.switchedImageResId)
        itemBinding?.footer?.let {
            // The text is still assigned when the score is null and the footer is hidden.
            itemBinding.footer?.visibility = when (substitution.score) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            it.text = substitution.score
            it.setTextColor(ContextColors.getColor(this, substitution.scoreColorResId))
        }
        itemBinding?.let {
            // When there is no bonus drawable, the icon is hidden but its previous image is left
            // in place.
            it.icon?.visibility = when (substitution.captainBonusDrawableResId) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            substitution.captainBonusDrawableResId?.let { resId ->
                it.icon?.setImageResource(resId)
            }
        }
        itemBinding?.title?.let {
            it.text = substitution.captainScore
            it.setTextColor(ContextColors.getColor(this, substitution.captainScoreColorResId))
        }
        itemBinding?.badge?.let {
            it.loadImage(substitution.clubCrestUrl, substitution.crestPlaceholderResId)
        }
        itemBinding?.caption?.text = substitution.nickName
        itemBinding?.label?.text = substitution.positionAbbreviation
        itemBinding?.subtitle?.text = substitution.clubName
    }

    companion object {

        /**
         * This is static so it can bind either score item of the header card. The activity is
         * passed only to resolve colors.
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
                // A null tactic removes the text with GONE, so it takes no space.
                thirdText
                    .apply {
                        score.tactic
                            ?.let {
                                visibility = View.VISIBLE
                                text = it
                            } ?: run { visibility = View.GONE }
                    }
                firstText
                    .apply {
                        // firstText is only shown or hidden here and its text is not set; the
                        // score value and color go to secondText, which follows the same
                        // visibility.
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
                fourthIcon
                    .apply {
                        // Without ranking data, both icons become INVISIBLE rather than GONE, so
                        // they keep their space and the layout does not shift.
                        score.rankingViewModel
                            ?.let {
                                thirdIcon.visibility = View.VISIBLE
                                // A null iconResId passes 0, which leaves the ImageView with no
                                // drawable.
                                thirdIcon.setImageResource(it.iconResId ?: 0)
                                visibility = View.VISIBLE
                                // Color.parseColor throws IllegalArgumentException when
                                // laurelsColor is not a color it recognizes, such as #RRGGBB or
                                // #AARRGGBB.
                                setColorFilter(Color.parseColor(it.laurelsColor))
                            } ?: run {
                            visibility = View.INVISIBLE
                            thirdIcon.visibility = View.INVISIBLE
                        }
                    }
            }
        }

        /**
         * This is the sentinel for a missing ROUND_EXTRA, so a real round must never be 0 to be
         * loaded by number.
         */
        const val DEFAULT_INDEX = 0
    }
}
