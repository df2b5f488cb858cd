/*
 * Runs the price and club filter screen. onCreate builds a presenter, a loading-visibility
 * controller and an error view, hands them to a controller, and wires the list and buttons. Each
 * resume fetches the items and logs a page view; showItems then refills the expandable list's
 * adapter on the UI thread and hides the state layout. Small listener classes take this activity
 * and read its public controller, adapter and analyticsController. Those listeners and onResume
 * rely on onCreate having run first, because controller and binding are lateinit.
 */
package com.selvoro.cartolafc.market.filter.priceandclubfilter

import app.analytics.Event2
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.ExpandableListView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import auth.activity.ObdeRixResumeActivity
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.market.R
import com.selvoro.cartolafc.market.filter.priceandclubfilter.controller.PriceAndClubFilterController
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.ui.binding.ExpandableListScreenBinding
import app.error2.ErrorPresenter
import app.filter.ui.FilterSelectionListener
import app.filter.ui.PriceAndClubFilterAdapter
import app.items2.ClubViewModel
import app.items2.ItemSectionViewModel
import market.filter.PriceAndClubFilterPresenter
import market.filter.PriceAndClubFilterView
import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl
import app.route.Route
import app.tracking.wrapper.TrackerWrapper
import java.util.Locale

class PriceAndClubFilterActivity : ObdeRixResumeActivity(), PriceAndClubFilterView {

    /**
     * Missing extras fall back to price filtering enabled and a threshold of 25.
     */
    private val presenter: PriceAndClubFilterPresenter by lazy {
        PriceAndClubFilterPresenter(
            this,
            intent.getBooleanExtra("PRICE_FILTER_ENABLE_EXTRA", true),
            intent.getFloatExtra("PRICE_THRESHOLD", 25f)
        )
    }

    private val loadingPresenter: VisibilityController by lazy {
        VisibilityControllerImpl()
    }

    /**
     * The adapter reports user changes to the tracking listener through its invites property.
     */
    val adapter: PriceAndClubFilterAdapter by lazy {
        PriceAndClubFilterAdapter(this).apply {
            invites = listener
        }
    }
    val analyticsController: TrackerWrapper by lazy { TrackerWrapper(Tracker.Factory.getTracker()) }
    private val listener: FilterSelectionListener by lazy { FilterTrackingListener(this) }
    private val filterButtonClickListener: View.OnClickListener by lazy { ConfirmFilterClickListener(this) }
    private val clearButtonClickListener: View.OnClickListener by lazy { ClearFilterClickListener(this) }
    private val groupClickListener: ExpandableListView.OnGroupClickListener by lazy { PriceFilterGroupClickListener(this) }
    private val errorRetryClickListener: View.OnClickListener by lazy { ErrorRetryClickListener(this) }
    private val loadingObserver: Observer<Boolean> by lazy { LoadingVisibilityObserver(this) }

    /**
     * Assigned at the end of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: PriceAndClubFilterController
    lateinit var binding: ExpandableListScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpandableListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        with(binding.expandableList) {
            setAdapter(this@PriceAndClubFilterActivity.adapter)
            setOnGroupClickListener(groupClickListener)
        }

        with(binding.stateLayout) {
            // The green button confirms the filter and the white button clears it, each handled by
            // its own listener class.
            greenButton.setOnClickListener(filterButtonClickListener)
            whiteButton.setOnClickListener(clearButtonClickListener)
        }

        // Loading visibility changes are observed with this activity as the lifecycle owner and
        // applied by LoadingVisibilityObserver.
        loadingPresenter.observable.observe(this, loadingObserver)

        // One error view takes all three error roles below, retries through the controller's
        // fetch, and is placed in the coordinator layout, anchored to the state layout.
        val errorView = DefaultErrorView.Builder().apply {
            stub = findViewById<ViewStub>(R.id.errorView)
            label = ErrorScreenLabel.PRICE_AND_CLUB_FILTER
            listener = errorRetryClickListener
            activity = this@PriceAndClubFilterActivity
            container = binding.coordinatorLayout
            anchorId = R.id.stateLayout
        }.build()

        // The builder only gathers the collaborators; the controller is made through its
        // constructor from the builder's fields plus a new MatchRepository.
        val controllerBuilder = PriceAndClubFilterController.Builder().apply {
            presenter = this@PriceAndClubFilterActivity.presenter
            loadingPresenter = this@PriceAndClubFilterActivity.loadingPresenter
            errorPresenter = ErrorPresenter.Builder().apply {
                view = errorView
                errorSnackBarView = errorView
                navigationView = errorView
            }.build()
        }
        controller = PriceAndClubFilterController(
            controllerBuilder.presenter,
            controllerBuilder.loadingPresenter,
            controllerBuilder.errorPresenter,
            MatchRepository.Factory.create()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.base, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the item with id home acts as back; every other item goes to the default handling.
        return if (item.itemId == R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the data each time the screen comes back into view, not
        // only when it is first opened.
        controller.fetchItems()
        analyticsController.tracker.trackEvent(
            Route.Page("#!/escalacao-e-mercado/filtro-preco-time")
        )
    }

    /**
     * Posted with runOnUiThread so it can be called from any thread. Groups keep only the
     * ItemSectionViewModel entries of range, so a range of two sections and one string yields two
     * groups. Each child key is cast to Int and each value to List<Any>; a key of another type
     * throws ClassCastException.
     */
    override fun showItems(range: ArrayList<Any>, groupClubs: LinkedHashMap<Any, Any>) {
        runOnUiThread {
            adapter.groups.clear()
            adapter.groups.addAll(range.filterIsInstance<ItemSectionViewModel>())
            adapter.children.clear()
            groupClubs.forEach { (type, items) -> adapter.children[type as Int] = items as List<Any> }
            adapter.notifyDataSetChanged()
            with(binding) {
                // Once items arrive the list is shown and the state layout, which holds the
                // confirm and clear buttons, is hidden.
                expandableList.isVisible = true
                stateLayout.root.isGone = true
            }
        }
    }

    /**
     * Each callback sends one analytics action with category LINEUP_AND_MARKET and action FILTER;
     * only the label differs.
     */
    private class FilterTrackingListener(private val activity: PriceAndClubFilterActivity) :
        FilterSelectionListener {

        override fun onRangeChanged(min: Float, max: Float) {
            activity.analyticsController.tracker
                .trackAction(Event2.Builder().apply {
                    category = Category.LINEUP_AND_MARKET.value
                    action = Action.FILTER.value
                    // The range label is built with the default locale, and both bounds pass
                    // through formatFloat first.
                    label = String.format(
                        Label.PRICE_FILTER_VALUE.value,
                        min.formatFloat(),
                        max.formatFloat()
                    )
                }.build())
        }

        override fun onFilterToggled(clubViewModel: ClubViewModel) {
            activity.analyticsController.tracker
                .trackAction(Event2.Builder().apply {
                    category = Category.LINEUP_AND_MARKET.value
                    action = Action.FILTER.value
                    // The label records the club's selected flag as it is when the callback runs,
                    // together with the club id.
                    label = String.format(
                        Label.CLUB_SELECTION.value,
                        if (clubViewModel.selected) "ativo" else "inativo",
                        clubViewModel.id
                    )
                }.build())
        }

        override fun onOptionChanged(option: String?, enabled: Boolean) {
            activity.analyticsController.tracker
                .trackAction(Event2.Builder().apply {
                    category = Category.LINEUP_AND_MARKET.value
                    action = Action.FILTER.value
                    // The option is lowercased with the default locale; a null option becomes
                    // empty text, so the label then starts with a space, as in " inativo".
                    label = "${option?.lowercase(Locale.getDefault()).orEmpty()} ${if (enabled) "ativo" else "inativo"}"
                }.build())
        }

        override fun onAllToggled(enabled: Boolean) {
            activity.analyticsController.tracker
                .trackAction(Event2.Builder().apply {
                    category = Category.LINEUP_AND_MARKET.value
                    action = Action.FILTER.value
                    // Unlike the other labels, this one is formatted with Locale.ENGLISH.
                    label = String.format(
                        Locale.ENGLISH,
                        Label.SUBSTITUTE_THRESHOLD.value,
                        if (enabled) "habilitado" else "desabilitado"
                    )
                }.build())
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
