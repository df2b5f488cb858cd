/*
 * Shows the transaction history screen: a toolbar, a tab strip over a pager of rounds, and an
 * error view. onCreate inflates and checks the layout, links the tabs to the pager through a
 * mediator, builds the error presenter and the controller, starts fetching the current round, then
 * observes the shared transactions data. Each emitted list goes to TabLabelsObserver, which
 * refills the adapter, and retries from the error view go back through the controller. Each resume
 * reports the screen to the tracker.
 */
package com.selvoro.cartolafc.transactionhistory

import analytics.TalbeDorAnalyticsController
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import auth.activity.ObdeRixResumeActivity
import app.binding.MainTabsBinding
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.transactionhistory.controller.TransactionHistoryController
import com.selvoro.cartolafc.transactionhistory.controller.TransactionHistoryController.TransactionHistoryControllerBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.error2.ErrorPresenter
import app.transactions.TransactionHistoryController as TransactionHistoryControllerCore
import app.round2.RoundsPagerAdapter

class TransactionHistoryActivity : ObdeRixResumeActivity() {
    /**
     * Assigned in onCreate; ErrorRetryClickListener reads it, so it has to be set before any retry
     * click.
     */
    lateinit var controller: TransactionHistoryController

    private val analyticsController by lazy {
        TalbeDorAnalyticsController(Tracker.Factory.getTracker())
    }
    private val presenter by lazy { TransactionHistoryControllerCore.INSTANCE }
    private val errorRetryClickListener by lazy { ErrorRetryClickListener(this) }
    private val tabLabelsObserver by lazy { TabLabelsObserver(this) }
    /**
     * Public so that TabLabelsObserver can replace its rounds; it starts empty, so the pager shows
     * no pages until data arrives.
     */
    val adapter by lazy {
        RoundsPagerAdapter(this).apply {
            rounds = emptyList()
        }
    }

    lateinit var view: MainTabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run first, because setContentView and every later step read view.
        view = inflateView()

        setContentView(view.root)
        setSupportActionBar(view.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val pager = view.viewPager
        pager.adapter = adapter

        // Keep previous & next fragments in memory
        pager.offscreenPageLimit = 1

        TabLayoutMediator(
            view.tabLayout,
            pager,
            TransactionHistoryTabConfigurator(this)
        ).attach()

        // Error view
        val errorView = DefaultErrorView.Builder().apply {
            activity = this@TransactionHistoryActivity
            // Looked up on the activity, so it depends on setContentView having run above.
            stub = findViewById(R.id.vs_error_layout)
            container = view.coordinator
            listener = errorRetryClickListener
            label = ErrorScreenLabel.TRANSACTION_HISTORY
        }.build()

        val transactionHistoryControllerBuilder = TransactionHistoryControllerBuilder().apply {
            listener = this@TransactionHistoryActivity.presenter
            dispatcher = ErrorPresenter.Builder()
                .apply {
                    view = errorView
                    errorSnackBarView = errorView
                    navigationView = errorView
                }.build()
        }

        // The listener and dispatcher come from the builder, which only serves to assemble them.
        controller = TransactionHistoryController(
            MarketStatusRepository.getInstance(),
            transactionHistoryControllerBuilder.listener,
            transactionHistoryControllerBuilder.dispatcher
        )
        controller.fetchCurrentRound()

        // Bound to this activity as owner; each new list goes to TabLabelsObserver.
        TransactionHistoryControllerCore.transactions.observe(this, tabLabelsObserver)
    }

    // Inflates the layout and binds its views, failing if one of them is missing
    private fun inflateView(): MainTabsBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_transaction_history, null, false)
        // Names the missing view by its resource name, in the form package:id/screen_toolbar.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
        )
        val tabLayout = ViewBindings.findChildViewById(rootView, R.id.matches_round_tabs) as TabLayout? ?: throw missingView(R.id.matches_round_tabs)
        val toolbar = ViewBindings.findChildViewById(rootView, R.id.screen_toolbar) as Toolbar? ?: throw missingView(R.id.screen_toolbar)
        // The inflated root is the coordinator itself, and any other root type makes this cast
        // throw ClassCastException.
        val coordinator = rootView as CoordinatorLayout
        val pager = ViewBindings.findChildViewById(rootView, R.id.transaction_history_pager) as ViewPager2? ?: throw missingView(R.id.transaction_history_pager)
        // The coordinator is passed as both root and coordinator; onCreate uses the first for
        // setContentView and the second as the error container.
        return MainTabsBinding(coordinator, tabLayout, toolbar, coordinator, pager)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only on creation, so the screen is reported again each time
        // the user returns to it.
        analyticsController.tracker.setCurrentScreen("#!/perfil/gerenciar-perfil/historico-de-transacoes")
    }
}
