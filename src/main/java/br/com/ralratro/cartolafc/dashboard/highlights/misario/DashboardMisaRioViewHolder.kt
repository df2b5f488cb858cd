/*
 * Shows a dashboard item as a tabbed pager with a title and a button. The first populate call
 * builds a MisaRioPagerAdapter with the item and the current click listener, links tabs to pages
 * through TabLayoutMediator and MisaRioTabConfigurator, and adds a MisaRioTabSelectedListener that
 * holds this holder. Later calls change nothing, so a rebound holder keeps its first item.
 */
package br.com.ralratro.cartolafc.dashboard.highlights.misario

import analytics.MisaRioAnalyticsController
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import base.BaseViewHolder
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.dashboard.highlights.adapter.HighlightAthleteClickListener
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.selvoro.cartolafc.tracker.Tracker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class DashboardMisaRioViewHolder(context: Context) :
    BaseViewHolder<DashboardItemVO>(context) {

    companion object {
        /**
         * Gives outside code access to the private analytics controller, and creating it on the
         * first call.
         */
        fun DashboardMisaRioViewHolder.analyticsControllerOf(): MisaRioAnalyticsController =
            misaRioAnalyticsController
    }

    init {
        // Inflation runs before any lazy view lookup below, so each findViewById resolves against
        // this layout.
        View.inflate(context, R.layout.view_holder_dashboard_most_picked, this)
    }

    private val textViewTitle: AppCompatTextView by lazy {
        findViewById(R.id.most_picked_title)
    }
    private val tabLayout: TabLayout by lazy {
        findViewById<TabLayout>(R.id.most_picked_tab_layout)
    }
    private
    val viewPager: ViewPager2 by lazy {
        findViewById<ViewPager2>(R.id.most_picked_view_pager)
    }
    private val customButton: CustomButton by lazy { findViewById<CustomButton>(R.id.most_picked_button) }
    /**
     * The listener is copied into the pager adapter only on the first populate, so it must be set
     * before that call.
     */
    private var clickListener: HighlightAthleteClickListener? = null
    /**
     * Built with the tracker from Tracker.Factory.get() only when first used.
     */
    private val misaRioAnalyticsController by lazy {
        MisaRioAnalyticsController(
            Tracker.Factory.get()
        )
    }

    override fun bind(position: Int, item: Any?) {
        this.populate(item as DashboardItemVO)
    }

    fun populate(dashboardItemVO: DashboardItemVO) {
        // The adapter acts as an "already set up" flag; without this check, each bind would attach
        // another mediator and tab listener.
        if (viewPager.adapter == null) {
            viewPager.adapter = MisaRioPagerAdapter().apply {
                clickListener = this@DashboardMisaRioViewHolder.clickListener
                item = dashboardItemVO
                notifyDataSetChanged()
            }
            TabLayoutMediator(
                tabLayout,
                viewPager,
                MisaRioTabConfigurator()

            ).attach()
            tabLayout.addOnTabSelectedListener(MisaRioTabSelectedListener(this))
            textViewTitle.text = context.getString(R.string.most_picked_title)
            // The button tag keeps the first item's type, since this line also runs only once.
            customButton.tag = dashboardItemVO.getType()
        }
    }

    fun setOnClickListener(listener: HighlightAthleteClickListener) {
        this.clickListener = listener
    }

    fun setSeeAllAthletesClickListener(listener: View.OnClickListener) {
        this.customButton.setOnClickListener(listener)
    }
}
