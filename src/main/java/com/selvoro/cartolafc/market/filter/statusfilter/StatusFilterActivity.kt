/*
 * Builds the status filter screen in a fixed order. onCreate inflates the layout, collects its
 * views into a GroupedButtonScreenBinding, attaches the green button's listener and observes the
 * presenter's statuses and the loading flag. Only then does it read controller. That first read
 * runs the lazy block that builds the StatusFilterController. The controller gets the same
 * presenter and loading controller that are observed here. Its repository pairs a CacheFlow of
 * status lists with a service over the API's status endpoint. The CacheFlow is kept in the Room
 * cache DAO and timed by CacheClock.
 */
package com.selvoro.cartolafc.market.filter.statusfilter

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.error2.ErrorPresenter
import app.statusfilter.StatusFilterPresenter
import app.ui.binding.GroupedButtonScreenBinding
import cache.storage.CacheStorageAdapter
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.dalsario.repository.StatusRepositoryImpl
import com.selvoro.cartolafc.dalsario.repository.service.StatusServiceImpl
import com.selvoro.cartolafc.market.filter.statusfilter.controller.StatusFilterController
import com.selvoro.cartolafc.room.AppDatabase
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

/**
 * The market's status filter, opened for a result by AppNavigator.openStatusFilter: it lists the
 * athletes' statuses, and its green button publishes the checked ones and returns RESULT_OK.
 */
class StatusFilterActivity : ComponentActivity() {

    private val presenter by lazy { StatusFilterPresenter() }
    private val loadingPresenter: VisibilityController by lazy { VisibilityControllerImpl() }

    @JvmField
    val controller: Lazy<StatusFilterController> = lazy {
        // ControllerDependencies only gathers the three collaborators. The constructor call below
        // reads them back out by name.
        val dependencies = StatusFilterController.ControllerDependencies().apply {
            presenter = this@StatusFilterActivity.presenter
            errorPresenter = ErrorPresenter.Builder().build()
            loadingView = loadingPresenter
        }
        StatusFilterController(
            dependencies.presenter,
            dependencies.errorPresenter,
            dependencies.loadingView,
            StatusRepositoryImpl(
                CacheFlow.CacheFlowBuilder<List<Status>>().apply {
                    clock = CacheClock
                    // Throws when the Application has not initialised AppDatabase. Because the
                    // block runs at the first controller.value, that failure surfaces inside
                    // onCreate.
                    val database = AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                    storage = CacheStorageAdapter(database.cacheDao())
                    serializer = app.dalsario.ListJsonAdapter
                }.build(),
                StatusServiceImpl(ElravexAPI.dalsaRioServiceAPI)
            )
        )
    }

    /**
     * lateinit: reading binding before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GroupedButtonScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_status_filter)
        // The seven views are looked up after setContentView, in the order the binding's
        // constructor takes them.
        binding = GroupedButtonScreenBinding(
            findViewById(R.id.rootLayout),
            findViewById(R.id.groupView),
            findViewById(R.id.coordinatorLayout),
            findViewById(R.id.buttonBar),
            findViewById(R.id.progressBar),
            findViewById(R.id.greenButton),
            findViewById(R.id.toolbar)
        )
        binding.greenButton.setOnClickListener(ApplyFilterClickListener(this))

        // Both observers are registered before fetchItems, with this activity as lifecycle owner,
        // so the values the first load produces have a receiver.
        presenter.statuses.observe(this, FilterOptionsObserver(this))
        loadingPresenter.observable.observe(this, BooleanVisibilityObserver(this))
        // The first read of controller builds it, with its repository and database access, and
        // then starts the load.
        controller.value.fetchItems()
    }
}
