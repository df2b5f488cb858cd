/*
 * Shows a comparison between two teams for one round, built from the team ids and round carried on
 * the launching intent. The activity inflates a list-screen binding and creates presenters that
 * both the FriendComparisonController and the activity's LiveData observers share, so the
 * controller pushes state into them and the observer classes render it. The order in onCreate
 * matters: the layout is inflated before anything reads the binding, and saved ids are copied back
 * onto the intent before the lazy controller reads them. Within this class the controller is first
 * touched in onResume, which also refetches data on every resume.
 */
package com.selvoro.cartolafc.friends.comparison

import events.TrackingEvent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Observer
import auth.activity.ObdeRixResumeActivity
import elravex.lineup.cards.LineupAdapter
import elravex.lineup.cards.LineupItem
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.ui.ActionClickListener
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.extensions.loadImage
import com.selvoro.cartolafc.friends.comparison.controller.ComparisonListView
import com.selvoro.cartolafc.friends.comparison.controller.ComparisonSubtitleView
import com.selvoro.cartolafc.friends.comparison.controller.ComparisonView
import com.selvoro.cartolafc.friends.comparison.controller.FriendComparisonController
import com.selvoro.cartolafc.lineup.byround.LineUpById
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.google.android.material.appbar.AppBarLayout
import compat.ContextColors
import app.binding2.ItemBinding
import app.binding2.ListScreenBinding
import app.error2.ErrorPresenter
import app.matchup.RoundComparisonPresenter
import lineup.ClosedMarketLineupPresenter
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import comparison.ComparisonState
import comparison.StatusViewModel
import comparison.TeamSummary
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import com.selvoro.cartolafc.webview.ToolbarPresenter
import tracking2.TrackerWrapper
import java.lang.ref.WeakReference

class FriendComparisonActivity : ObdeRixResumeActivity() {

    lateinit var view: ListScreenBinding

    /**
     * Built lazily, so the tracker is created on the first onResume, where the page view is sent.
     */
    private val analyticsController: TrackerWrapper by lazy {
        val builder = TrackerWrapper.Builder().apply {
            tracker = Tracker.Factory.create()
        }
        TrackerWrapper(builder.tracker)
    }

    /**
     * Reads view.contentLayout and the error stub, so it must not be touched before setupView
     * has inflated the layout.
     */
    private val errorPresenter by lazy {
        val errorView = DefaultErrorView.Builder().apply {
            activity = this@FriendComparisonActivity
            stub = findViewById<ViewStub>(R.id.error_layout_stub)
            container = view.contentLayout
            label = ErrorScreenLabel.FRIEND_COMPARISON
            listener = errorClickListener
        }.build()

        return@lazy ErrorPresenter.Builder().apply {
            this.view = errorView
            errorSnackBarView = errorView
            navigationView = errorView
        }.build()
    }

    /**
     * Every presenter is a lazy singleton for this activity, so the instance the controller drives
     * is the same one exposeObservables subscribes to.
     */
    private val toolbarPresenter: ComparisonSubtitleView by lazy { ToolbarPresenter() }

    private val headerPresenter: ComparisonView by lazy { RoundComparisonPresenter() }

    private val listPresenter: ComparisonListView by lazy { ClosedMarketLineupPresenter() }

    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }

    /**
     * The ids are read from the intent only on first access, so later changes to the intent do not
     * reach an already-built controller. A missing extra yields defaultValue, which is 0. The
     * builder only collects values; the controller itself gets the presenters positionally along
     * with repositories created here.
     */
    val controller: FriendComparisonController by lazy {
        val screen = this@FriendComparisonActivity
        val builder = FriendComparisonController.Builder().apply {
            // The right-hand team id becomes friendId and the left-hand one becomes teamId;
            // swapping the extras swaps the two sides.
            friendId = intent.getIntExtra(EXTRA_RIGHT_TEAM_ID, defaultValue)
            teamId = intent.getIntExtra(EXTRA_LEFT_TEAM_ID, defaultValue)
            round = intent.getIntExtra(EXTRA_ROUND, defaultValue)
            loadingPresenter = screen.loadingPresenter
            toolbarPresenter = screen.toolbarPresenter
            errorPresenter = screen.errorPresenter
            headerPresenter = screen.headerPresenter
            listPresenter = screen.listPresenter
            // Besides supplying the provider, this sets the current screen on the auth holder as a
            // side effect of building the controller.
            provider = Auth.AuthHolder.instance.also {
                // The Globo ID connection keeps a weak reference to the current screen
                Auth.AuthHolder.gidc.activity = WeakReference(screen)
            }
            activity = screen
        }

        FriendComparisonController(
            builder.toolbarPresenter,
            builder.errorPresenter,
            builder.headerPresenter,
            builder.listPresenter,
            builder.loadingPresenter,
            LineUpById.Factory().apply { provider = builder.provider }.create(),
            MarketStatusRepository.Factory.getInstance(),
            MatchRepository.Factory.create(),
            TeamRepository.Builder().setProvider(builder.provider).build(),
            AdvertisementRepository.AdvertisementRepositoryProvider().apply {
                // The advertisement repository is given this activity as its context.
                context = builder.activity
                auth = builder.provider
            }.createRepository(),
            builder.teamId,
            builder.friendId,
            builder.round
        )
    }

    /**
     * Resolved from Koin lazily, on first access.
     */
    val dependency by inject<AppNavigator>()

    /**
     * Created with a reference to this activity and registered on the app bar in setupToolbar.
     */
    private val appBarListener: AppBarLayout.OnOffsetChangedListener by lazy {
        AppBarOffsetListener(this)
    }

    /**
     * The observers below are each built with this activity and are created when exposeObservables
     * subscribes them.
     */
    private val headerObserver: Observer<ComparisonState?> by lazy { ComparisonDataObserver(this) }

    private val toolbarObserver: Observer<String> by lazy { FriendComparisonTitleObserver(this) }

    private val listObserver: Observer<List<LineupItem>> by lazy { ComparisonListObserver(this) }

    private val loadingObserver: Observer<Boolean> by lazy { LoadingVisibilityObserver(this) }

    /**
     * Also used while building errorPresenter, so it is instantiated at the latest when the error
     * view is first built.
     */
    private val errorClickListener: View.OnClickListener by lazy { FriendComparisonClickListener(this) }

    private val stickyAdObserver: Observer<AdvertisementViewModel> by lazy { AdvertisementObserver(this) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setupView()
        setupToolbar()

        // Runs after setupView because it sets the adapter on view.recyclerView. It also runs
        // before any access to controller, so the restored ids are what the controller sees.
        restoreInstanceState(bundle)

        exposeObservables()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the avatar menu on top of whatever the superclass contributes.
        menuInflater.inflate(R.menu.avatar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The avatar action behaves like the back button and consumes the event.
            R.id.action_menu_avatar -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsController.tracker.track(TrackingEvent.PageView("#!/comparacao-de-times/comparar-parciais"))
        // Runs on every resume, so returning to the screen reloads the comparison.
        controller.fetchItems()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)

        // Values are copied from the intent, which after a restore already holds the restored ids,
        // so they survive repeated recreation.
        bundle.putInt(EXTRA_LEFT_TEAM_ID, intent.getIntExtra(EXTRA_LEFT_TEAM_ID, defaultValue))
        bundle.putInt(EXTRA_RIGHT_TEAM_ID, intent.getIntExtra(EXTRA_RIGHT_TEAM_ID, defaultValue))
        bundle.putInt(EXTRA_ROUND, intent.getIntExtra(EXTRA_ROUND, defaultValue))
    }

    private fun setupView() {
        // Must run before errorPresenter, setupToolbar or restoreInstanceState, all of which read
        // the binding.
        view = ListScreenBinding.inflate(layoutInflater)
        setContentView(view.root)
    }

    private fun setupToolbar() {
        setSupportActionBar(view.toolbar)
        view.appBarLayout.addOnOffsetChangedListener(appBarListener)
    }

    private fun restoreInstanceState(bundle: Bundle?) {
        // A fresh adapter is set on every creation, including after a configuration change.
        view.recyclerView.adapter = LineupAdapter()
        // Saved ids are put back on the intent, where the controller reads them
        bundle?.run {
            // Bundle.getInt returns 0 for an absent key, matching defaultValue.
            intent.putExtra(EXTRA_LEFT_TEAM_ID, getInt(EXTRA_LEFT_TEAM_ID))
            intent.putExtra(EXTRA_RIGHT_TEAM_ID, getInt(EXTRA_RIGHT_TEAM_ID))
            intent.putExtra(EXTRA_ROUND, getInt(EXTRA_ROUND))
        }
    }

    private fun exposeObservables() {
        // Subscriptions are tied to this activity's lifecycle, so updates arrive only while it is
        // started and the observers are removed when it is destroyed.
        headerPresenter.stateObservable.observe(this, headerObserver)
        toolbarPresenter.subtitleObservable.observe(this, toolbarObserver)
        listPresenter.itemsObservable.observe(this, listObserver)
        listPresenter.stickyAdObservable.observe(this, stickyAdObserver)
        loadingPresenter.observable.observe(this, loadingObserver)
    }

    companion object {

        /**
         * Used whenever an id or round extra is absent.
         */
        const val defaultValue = 0

        const val EXTRA_LEFT_TEAM_ID = "EXTRA_LEFT_TEAM_ID"
        const val EXTRA_RIGHT_TEAM_ID = "EXTRA_RIGHT_TEAM_ID"
        const val EXTRA_ROUND = "EXTRA_ROUND"

        /**
         * Fills a header row from a StatusViewModel: the title, then the score tinted with a
         * colour resource that ContextColors resolves against the activity.
         */
        fun bindHeader(activity: FriendComparisonActivity, headerTeam: ItemBinding, team: StatusViewModel) {
            headerTeam.run {
                titleText.text = team.title
                subtitleText.apply {
                    text = team.score
                    setTextColor(ContextColors.getColor(activity, team.scoreColor))
                }
                detailText.apply {
                    // The Int overload of setText treats the value as a string resource id. When
                    // it is null the detail text is GONE, so it takes no space.
                    team.balancedRoundDrawableRes?.let {
                        setText(it)
                        visibility = View.VISIBLE
                    } ?: run {
                        visibility = View.GONE
                    }
                }
                (team as? StatusViewModel.CountStatus)?.playersOut?.let {
                    noteText.visibility = View.VISIBLE
                    noteText.text = it
                } ?: run {
                    noteText.visibility = View.GONE
                }
            }
        }

        /**
         * Binds one team row: the crest image, the history image with its placeholder, the team
         * name and formation, and a click handler that receives the activity and the team.
         */
        fun bindTeamItem(activity: FriendComparisonActivity,
                         teamItem: ItemBinding,
                         team: TeamSummary) {

            teamItem.run {
                // Each image is loaded with its own placeholder resource, which is shown when
                // there is nothing else to display.
                iconView.loadImage(
                    team.crestUrl,
                    team.crestPlaceholderResId
                )
                badgeView.loadImage(
                    team.historyUrl,
                    team.playerPhotoPlaceholderResId,
                    true
                )

                pointsText.text = team.teamName
                scoreText.text = team.formation

                // The whole row container is clickable, not just the images.
                container.setOnClickListener(ActionClickListener(1, activity, team))

                val logoView = logoView
                val arrowView = arrowView

                (team.rankingData?.let {
                    // When ranking data is present, the laurel image is shown and the arrow is
                    // tinted with the ranking colour.
                    logoView.visibility = View.VISIBLE
                    logoView.setImageResource(it.laurels)
                    arrowView.visibility = View.VISIBLE
                    // Color.parseColor throws IllegalArgumentException if laurelsColor is not a colour
                    // string it accepts.
                    arrowView.setColorFilter(Color.parseColor(it.laurelsColor))
                    arrowView
                } ?: run {
                    // INVISIBLE rather than GONE keeps both views' space, so rows with and without
                    // ranking data keep the same layout.
                    logoView.visibility = View.INVISIBLE
                    arrowView.visibility = View.INVISIBLE
                    null
                })
            }
        }
    }
}
