/*
 * Shows a screen of recommended playlist videos with a toolbar title, a loading bar, a refreshable
 * list and an optional bottom advertisement. onCreate inflates the layout and sets up the toolbar
 * and list. It then builds the presenter and, from it, the controller, so the presenter must exist
 * first. The presenter's observables are watched with this activity as lifecycle owner, and they
 * push title, items, list visibility, loading and ad state into the views. Items are fetched
 * through the controller on every resume, on swipe refresh and on error retry, and a tapped video
 * sends an analytics event with its position before opening by id.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.databinding2.AdvertisementBinding
import app.databinding2.ListScreenBinding
import auth.activity.ObdeRixResumeActivity
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.videos.recommendation.playlist.controller.PlaylistRecommendationController
import com.selvoro.cartolafc.videos.recommendation.playlist.presenter.PlaylistRecommendationPresenter
import com.selvoro.cartolafc.videos.recommendation.playlist.view.adapter.PlaylistRecommendationAdapter
import com.selvoro.cartolafc.videos.recommendation.playlist.view.adapter.PlaylistRecommendationItem
import com.selvoro.cartolafc.videos.recommendation.playlist.view.advertisement.PlaylistRecommendationAdvertisementViewModel
import com.selvoro.cartolafc.videos.recommendation.playlist.view.analytics.PlaylistRecommendationAnalyticsController
import com.selvoro.cartolafc.videos.recommendation.playlist.view.decorator.PlaylistRecommendationItemDecorator
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject

class PlaylistRecommendationActivity : ObdeRixResumeActivity() {

    private lateinit var view: ListScreenBinding
    /**
     * Set only by the emptyStub inflate listener, so it stays uninitialized until the first
     * non-null advertisement arrives.
     */
    private lateinit var viewStub: AdvertisementBinding
    private lateinit var presenter: PlaylistRecommendationPresenter
    private lateinit var controller: PlaylistRecommendationController
    /**
     * Built on first access in setupRecyclerView; by then clickListener, declared below, has
     * already been initialized.
     */
    private val adapter: PlaylistRecommendationAdapter by lazy {
        PlaylistRecommendationAdapter().apply {
            setClickListener(clickListener)
        }
    }
    /**
     * Builds a new error view on each read, using the binding's coordinator layout and the
     * include_error stub, so it can be read only after onCreate has inflated and set the layout;
     * setupPresenter reads it once.
     */
    private val errorView: DefaultErrorView
        get() {
            return DefaultErrorView.Builder().let {
                it.container = view.coordinatorLayout
                it.activity = this
                it.stub = findViewById<ViewStub>(R.id.include_error)
                it.listener = errorViewRetryClickListener
                it.build()
            }
        }
    private val errorViewRetryClickListener by lazy { View.OnClickListener { loadItems() } }
    private val navigator: AppNavigator by inject()
    private val analyticsController by lazy { PlaylistRecommendationAnalyticsController.make() }
    private val titleObserver: Observer<String> by lazy { Observer<String> {view.toolbar.title = it } }
    private val itemsObserver: Observer<List<PlaylistRecommendationItem>> by lazy { Observer<List<PlaylistRecommendationItem>> { adapter.submitList(it) } }
    private val listVisibilityObserver: Observer<Boolean> by lazy { Observer<Boolean> { view.recyclerView.isVisible = it } }
    private val loadingObserver: Observer<Boolean> by lazy { Observer<Boolean> { view.progressBar.isVisible = it } }
    /**
     * Null values are ignored. The first advertisement inflates the stub, whose listener assigns
     * viewStub before configure runs on the next line; later values reuse that same binding.
     */
    private val stickyAdObserver: Observer<PlaylistRecommendationAdvertisementViewModel?> by lazy { Observer<PlaylistRecommendationAdvertisementViewModel?> {
        it?.let {
            if (!::viewStub.isInitialized) view.emptyStub.inflate()
            viewStub.advertisementBottom.configure(it.advertisementViewModel)
        } } }
    private val clickListener = object : PlaylistRecommendationClickListener {
        override fun onClickVideo(id: String, index: Int) {
            // Records the click position before navigating.
            analyticsController.sendVideoClickEvent(index)
            navigator.openContextWithString(this@PlaylistRecommendationActivity, id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        view = ListScreenBinding.inflate(layoutInflater)

        // The inflated view is cast to AdvertisementLayout and used both as the binding root and
        // as advertisementBottom.
        view.emptyStub.setOnInflateListener { _, inflated ->
            if (inflated == null) {
                throw NullPointerException("rootView")
            }
            val layout = inflated as AdvertisementLayout
            viewStub = AdvertisementBinding(layout, layout)
        }

        setContentView(view.rootLayout)

        setupToolbar()
        setupRecyclerView()
        // Must run before setupController, which builds the controller from this presenter.
        setupPresenter()
        setupController()

        view.swipeRefreshLayout.setOnRefreshListener { loadItems() }
    }

    private fun getController(presenter: PlaylistRecommendationPresenter): PlaylistRecommendationController =
        PlaylistRecommendationController.Builder()
            .setPresenter(presenter)
            .setActivity(this)
            .build()

    private fun getPresenter(errorView: DefaultErrorView): PlaylistRecommendationPresenter =
        PlaylistRecommendationPresenter.Builder()
            .setErrorView(errorView)
            .setErrorSnackBarView(errorView)
            .setErrorNavigationView(errorView)
            .build()

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, including the first one after onCreate, so returning to the
        // screen reloads the list.
        loadItems()
    }

    private fun loadItems() {
        controller.fetchItems()
        // The swipe spinner is hidden as soon as the fetch is requested; ongoing loading is shown
        // by progressBar through loadingObserver instead.
        view.swipeRefreshLayout.isRefreshing = false
    }

    private fun setupController() {
        controller = getController(presenter)
    }

    private fun setupPresenter() {
        presenter = getPresenter(errorView)
        setupPresenterObservables()
    }

    private fun setupPresenterObservables() {
        presenter.loadingObservable.observe(this, loadingObserver)
        presenter.itemsObservable.observe(this, itemsObserver)
        presenter.listObservable.observe(this, listVisibilityObserver)
        presenter.stickyAdObservable.observe(this, stickyAdObserver)
        presenter.titleObservable.observe(this, titleObserver)
    }

    private fun setupRecyclerView() {
        view.recyclerView.adapter = adapter
        view.recyclerView.addItemDecoration(PlaylistRecommendationItemDecorator())
    }

    private fun setupToolbar() {
        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
