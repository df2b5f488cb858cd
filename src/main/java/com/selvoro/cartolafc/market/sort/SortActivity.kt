package com.selvoro.cartolafc.market.sort

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.tracking.TrackerHolder
import athlete.assortment.AthleteAssortmentViewModel
import com.selvoro.cartolafc.auth.Auth
import auth.activity.ObdeRixResumeActivity
import com.selvoro.cartolafc.league.prized.BrasaVikParticipationChecker
import com.selvoro.cartolafc.market.sort.controller.AthleteAssortmentController
import market.sort.list.MarketSortListUpdater
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import java.lang.ref.WeakReference
import app.route.Route

class SortActivity : ObdeRixResumeActivity() {
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val assortmentsContainer by lazy { findViewById<LinearLayout>(R.id.sort_options_container) }
    private val assortmentPresenter by lazy { MarketSortListUpdater() }
    /**
     * Built on first use in onCreate; the team repository and prize checker get the same provider
     * the builder holds.
     */
    private val controller by lazy {
        val builder = AthleteAssortmentController.Builder().apply {
            presenter = assortmentPresenter
            // A weak reference lets this activity be garbage-collected after it finishes, even
            // while the connection keeps the reference.
            provider = Auth.AuthHolder.instance.also {
                // Let the Globo ID connection reach this activity
                Auth.AuthHolder.gidc.activity = WeakReference(this@SortActivity)
            }
        }
        AthleteAssortmentController(
            builder.presenter,
            TeamRepository.Builder().setProvider(builder.provider).build(),
            MarketStatusRepository.getInstance(),
            BrasaVikParticipationChecker.Builder().apply { auth = builder.provider }.build(),
            builder.appInfoProvider
        )
    }
    private val analyticsController by lazy { TrackerHolder(Tracker.Factory.create()) }
    private val assortmentsObserver: Observer<List<AthleteAssortmentViewModel>> by lazy {
        SortOptionsObserver(this@SortActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy view properties call findViewById, so they must not be read before this line.
        setContentView(R.layout.activity_sort)

        setSupportActionBar(toolbar)
        supportActionBar?.title = "Ordenar"

        // Registered before fetch(), so a listener is already waiting for the fetched results.
        assortmentPresenter.items.observe(this, assortmentsObserver)
        controller.fetch()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_close -> {
            finish()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so each return to this screen counts as a new screen view.
        analyticsController.tracker.trackEvent(Route.Page("#!/escalacao-e-mercado/ordenacao"))
    }

}
