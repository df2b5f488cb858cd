/*
 * Runs the video playlist screen. onCreate inflates the layout, attaches the adapter, and builds
 * an error view and a presenter whose loading, videos, loaded and advertisement streams feed four
 * observers. It then builds the controller from a cached video repository, a pro-status fetcher
 * and an advertisement repository. Each onResume calls loadItems, which asks the controller to
 * fetch. The lateinit fields must be set by onCreate before any observer or loadItems runs.
 */
package com.selvoro.cartolafc.videos.playlist.view

import android.os.Bundle
import android.view.MenuItem
import auth.activity.ObdeRixResumeActivity
import clock.CacheClock
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.competition.results.view.RefreshListener
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.videos.playlist.controller.PlaylistController
import com.selvoro.cartolafc.videos.playlist.repository.VideosRepositoryImpl
import com.selvoro.cartolafc.videos.playlist.repository.service.VideosServiceImpl
import app.databinding2.AdvertisementBinding
import app.databinding2.ListScreenBinding
import com.selvoro.cartolafc.videos.recommendation.playlist.view.decorator.PlaylistRecommendationItemDecorator
import java.lang.ref.WeakReference
import json.items.CacheMapper
import app.loading2.PlaylistPresenter
import app.loading2.DralelioLoadingView
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.get
import app.pro.service.ProStatusFetcher
import cache.storage.CacheStorageAdapter
import app.video.Video

class PlaylistActivity : ObdeRixResumeActivity() {

    lateinit var presenter: PlaylistPresenter
    lateinit var controller: PlaylistController

    lateinit var view: ListScreenBinding
    lateinit var viewStub: AdvertisementBinding

    /**
     * Built on first access, with the activity's item listener attached so that video selection
     * and retry reach the navigator.
     */
    val adapter by lazy {
        PlaylistAdapter().apply {
            listener = this@PlaylistActivity.listener
        }
    }

    private val errorRetryClickListener by lazy {
        PlaylistLoadClickListener(this)
    }

    /**
     * Selecting a video passes its link string to the navigator, and retry reopens the playlist
     * screen through the navigator instead of refetching in place.
     */
    private val listener = object : PlaylistItemListener {

        override fun onVideoSelected(link: String) {
            navigator.openContextWithString(this@PlaylistActivity, link)
        }

        override fun onRetry() {
            navigator.openPlaylist(this@PlaylistActivity)
        }

    }

    /**
     * Resolved from Koin on first use with no synchronization (NONE), so it must only be accessed
     * from one thread.
     */
    private val navigator by lazy(LazyThreadSafetyMode.NONE) { get<AppNavigator>() }

    private val itemsObserver by lazy { PlaylistItemsObserver(this) }
    private val listVisibilityObserver by lazy { ListVisibilityObserver(this) }
    private val loadingObserver by lazy { LoadingObserver(this) }
    private val stickyAdObserver by lazy { StickyAdObserver(this) }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun loadItems() {
        controller.fetchItems()

        // Turns off the pull-to-refresh spinner as soon as fetchItems returns, so ongoing loading
        // shows only through the progress bar bound to the presenter's loading stream.
        view.swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The inflate listener is set before anything can inflate the empty stub, such as
        // StickyAdObserver's inflate() call.
        view = ListScreenBinding.inflate(layoutInflater).also {
            it.emptyStub.setOnInflateListener(PlaylistInflateListener(this))
        }

        setContentView(view.rootLayout)

        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        view.recyclerView.adapter = adapter
        view.recyclerView.addItemDecoration(PlaylistRecommendationItemDecorator())

        val errorView = DefaultErrorView.Builder().apply {
            container = this@PlaylistActivity.view.coordinatorLayout
            activity = this@PlaylistActivity
            stub = findViewById(R.id.stub_error_button)
            listener = errorRetryClickListener
        }.build()

        DralelioLoadingView.ViewState()

        // One error view fills all three constructor roles, and its retry button uses
        // errorRetryClickListener; with this activity as owner, the observers only get updates
        // while it is started and are removed when it is destroyed.
        presenter = PlaylistPresenter(errorView, errorView, errorView).apply {
            loading.observe(this@PlaylistActivity, loadingObserver)
            videos.observe(this@PlaylistActivity, itemsObserver)
            loaded.observe(this@PlaylistActivity, listVisibilityObserver)
            advertisement.observe(this@PlaylistActivity, stickyAdObserver)
        }

        val parameters = PlaylistController.PlaylistViews().apply {
            presenter = this@PlaylistActivity.presenter
            activity = this@PlaylistActivity
        }

        // The repository fetches videos through VideosServiceImpl and caches the list via
        // CacheFlow, with CacheClock as date picker, the team DAO as storage and CacheMapper as
        // serializer.
        controller = PlaylistController(
            playlistRepository = VideosRepositoryImpl(
                VideosServiceImpl(ElravexAPI.videoPlaylistServiceAPI),
                CacheFlow.CacheFlowBuilder<List<Video>>()
                    .apply {
                        datePicker = CacheClock
                        repository = CacheStorageAdapter(
                            AppDatabase.instance?.teamDao()
                                ?: error("Must initialize AppDatabase on Application")
                        )
                        serializer = CacheMapper
                    }
                    .build()
            ),
            presenter = presenter,
            proChecker = with(ProStatusFetcher.ProStatusFetcherFactory()) {
                // Binds the activity to the ID connection before handing out the auth instance
                provider = Auth.AuthHolder.instance.also {
                    Auth.AuthHolder.gidc.activityReference = WeakReference(parameters.activity)
                }
                createFetcher()
            },
            advertisementRepository = AdvertisementRepository.AdvertisementRepositoryProvider()
                .apply {
                    // parameters.activity was set just above, so requireNotNull passes here.
                    context = requireNotNull(parameters.activity)
                    auth = Auth.AuthHolder.instance.also {
                        Auth.AuthHolder.gidc.activityReference = WeakReference(parameters.activity)
                    }
                }.createRepository()
        )

        view.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this, 1))
    }

    /**
     * The toolbar up arrow (android.R.id.home) acts like back, and every other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every resume, including the first one after onCreate, so returning to the screen
     * refetches the playlist.
     */
    override fun onResume() {
        super.onResume()
        loadItems()
    }

}
