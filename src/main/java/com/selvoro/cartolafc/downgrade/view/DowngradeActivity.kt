/*
 * Drives a multi-page downgrade flow in a ViewPager2 whose pages change only from code. onCreate
 * builds the error presenter, the auth-backed repositories, the ranking cache and the pendency
 * service, passes them all to a DowngradeController, and then asks it to fetch pendencies. The
 * activity receives the controller's results through DowngradeHomeView: showItems fills the pager,
 * and showError and onDowngradeConfirmed move it forward or back. savePendencies reads the user's
 * selections back out of the pager items.
 */
package com.selvoro.cartolafc.downgrade.view

import auth.activity.ObdeRixResumeActivity
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import br.com.ralratro.cartolafc.league.knockout.KnockoutClickListener
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.downgrade.controller.DowngradeController
import com.selvoro.cartolafc.downgrade.service.DowngradeService
import com.selvoro.cartolafc.downgrade.service.PendencyServiceImpl
import com.selvoro.cartolafc.downgrade.view.lordetia.DowngradeClassicLeaguesViewModel
import com.selvoro.cartolafc.downgrade.view.conclusion.ConclusionRepository
import com.selvoro.cartolafc.downgrade.view.friends.DowngradeFriendsViewModel
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.downgrade.DowngradeHomePresenter
import app.downgrade.DowngradeHomeView
import app.error2.DefaultErrorPresenter
import app.error2.ErrorPresenter
import ranking.RankingCachePolicy
import cache.storage.CacheStorageAdapter
import java.io.IOException
import java.lang.ref.WeakReference

class DowngradeActivity : ObdeRixResumeActivity(), DowngradeNavigator, DowngradeHomeView, ConclusionRepository {

    companion object {
        /**
         * Index of the first page; the progress bar stays hidden while the pager is on it.
         */
        const val INITIAL = 0
    }

    lateinit var controller: DowngradeController
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * Lazy, so the lookup runs on first use, after setContentView in onCreate has inflated the
     * layout.
     */
    val viewPager by lazy {
        findViewById<ViewPager2>(R.id.downgrade_pager)
    }

    private val linearProgressBar by lazy {
        findViewById<LinearProgressIndicator>(R.id.toolbar_linear_progress)
    }
    private val downgradePresenter by lazy {
        DowngradeHomePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_downgrade)

        viewPager.run {
            adapter = DowngradePagerAdapter(this@DowngradeActivity)
            // Swiping is disabled, so only the setCurrentItem calls in showError and
            // onDowngradeConfirmed change the page.
            isUserInputEnabled = false
        }

        val defaultErrorView = DefaultErrorView.Builder().apply {
            activity = this@DowngradeActivity
            stub = findViewById(R.id.default_error_stub)
            container = findViewById(R.id.default_error_container)
            listener = KnockoutClickListener(this@DowngradeActivity, 1)
            label = ErrorScreenLabel.DOWNGRADE
        }.build()

        // The same error view serves every slot of the presenter
        errorPresenter = ErrorPresenter.Builder().apply {
            view = defaultErrorView
            errorSnackBarView = defaultErrorView
            navigationView = defaultErrorView
        }.build()

        val dependencies = DowngradeController.Dependencies().apply {
            errorPresenter = this@DowngradeActivity.errorPresenter
            view = this@DowngradeActivity.downgradePresenter
            // Gives the holder a weak reference to this activity, so the holder does not keep a
            // destroyed activity from being garbage-collected.
            authManager = Auth.AuthHolder.instance.also {
                Auth.AuthHolder.gidc.activity = WeakReference(this@DowngradeActivity)
            }
        }

        val rankingRepository = RankingRepositoryImpl(
            CacheFlow.CacheFlowBuilder<List<Ranking>>().apply {
                datePicker = CacheClock
                repository = CacheStorageAdapter(
                    (AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")).teamDao()
                )
                serializer = RankingCachePolicy
            }.build(),
            RankingServiceImpl(ElravexAPI.rankingServiceAPI)
        )

        val serviceDependencies = DowngradeService.ServiceDependencies().apply {
            authService = dependencies.authManager
        }

        val pendencyService = PendencyServiceImpl(
            ElravexAPI.subscriberPendenciesServiceAPI,
            ElravexAPI.subscriberDowngradeServiceAPI,
            serviceDependencies.authService
        )

        controller = DowngradeController(
            dependencies.view,
            dependencies.errorPresenter,
            rankingRepository,
            pendencyService,
            TeamRepository.Builder().apply { auth = dependencies.authManager }.build(),
            LineUpRepository.Factory().apply { provider = dependencies.authManager }.create(),
            FriendRepository.FriendRepositoryFactory().apply { provider = dependencies.authManager }.build(),
            LeagueRepository.LeagueRepositoryFactory().apply { provider = dependencies.authManager }.create()
        )

        // Comes last because the controller needs every repository and service built above.
        controller.fetchPendencies()
    }

    override fun showItems(items: List<Any>) {
        // Callers may be on a background thread. runOnUiThread runs the updater right away when
        // already on the UI thread and posts it otherwise.
        runOnUiThread(DowngradeListUpdater(this, items))
    }

    override fun showError() {
        viewPager?.let {
            // Moves one page forward and caps the index at itemCount. With 5 pages and current 4,
            // minOf(5, 5) gives 5, and ViewPager2 clamps that to the last page.
            it.setCurrentItem(minOf(it.adapter?.itemCount ?: 0, it.currentItem + 1), true)
        }
        updateProgress()
    }

    override fun onDowngradeConfirmed() {
        viewPager?.let {
            // Moves one page back and never goes below 0. Example: current 0 stays 0.
            it.setCurrentItem(maxOf(0, it.currentItem - 1), true)
        }
        updateProgress()
    }

    @Throws(IOException::class)
    override suspend fun savePendencies() {
        // If the adapter is not a DowngradePagerAdapter, there are no items, and both id lists
        // below end up empty.
        val items = (viewPager.adapter as? DowngradePagerAdapter)?.items ?: emptyList()

        val downgradeClassicLeagues = items
            .filterIsInstance<DowngradeClassicLeaguesViewModel>()
            .firstOrNull()?.leagues
            ?: emptyList()

        val downgradeFriends = items
            .filterIsInstance<DowngradeFriendsViewModel>()
            .firstOrNull()?.friends
            ?: emptyList()

        // Sends only the ids of selected leagues and of checked friends' teams. Only the first
        // view model of each kind is read.
        controller.savePendencies(
            downgradeClassicLeagues.filter { it.isSelected }.map { it.league.id },
            downgradeFriends.filter { it.isChecked }.map { it.team.id }
        )
    }

    fun updateProgress() {
        // Shown only on pages strictly between the first and the last. With 6 pages it is visible
        // on indices 1 to 4.
        linearProgressBar.visibility = if (viewPager.currentItem > INITIAL && viewPager.currentItem < viewPager.adapter!!.itemCount - 1) View.VISIBLE else View.GONE
        // Divides by itemCount minus 2, but never by less than 2. With 6 pages on index 2 this
        // gives 200 / 4 = 50. With 3 pages the divisor is max(2, 1) = 2.
        linearProgressBar.progress = (viewPager.currentItem * 100) / Math.max(2, viewPager.adapter?.itemCount?.minus(2) ?: 2)
    }
}
