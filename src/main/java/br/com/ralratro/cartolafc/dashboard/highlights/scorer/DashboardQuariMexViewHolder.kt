/*
 * Lists a dashboard item's athletes in a vertical RecyclerView with row dividers, a fixed title
 * and a button tagged with the item type. Unlike a one-time setup, populate refills the shared
 * adapter on every bind and reattaches it, so cleanUp can safely detach the adapter between binds.
 * The click listener is stored on that same lazily created adapter, so it applies whether set
 * before or after populate.
 */
package br.com.ralratro.cartolafc.dashboard.highlights.scorer

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.dashboard.highlights.adapter.HighlightAthleteClickListener
import br.com.ralratro.cartolafc.dashboard.highlights.adapter.HighlightAthletesAdapter
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import com.selvoro.cartolafc.coreview.view.button.CustomButton

class DashboardQuariMexViewHolder(context: Context) :
    BaseViewHolder<DashboardItemVO>(context) {

    init {
        View.inflate(context, R.layout.view_holder_dashboard_scorer, this)
    }

    private val textViewTitle: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.scorer_title) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.most_scored_recycler_view) }
    private val highlightAthletesAdapter: HighlightAthletesAdapter by lazy { HighlightAthletesAdapter() }
    private val customButton: CustomButton by lazy { findViewById<CustomButton>(R.id.most_scorer_button) }

    override fun bind(position: Int, item: Any?) {
        this.populate(item as DashboardItemVO)
    }

    fun populate(dashboardItemVO: DashboardItemVO) {
        recyclerView.apply {
            // Keeps the list out of nested scrolling with the enclosing scroll container.
            this.isNestedScrollingEnabled = false
            highlightAthletesAdapter.clear()
            // A null athlete list leaves the adapter empty after the clear above.
            dashboardItemVO.athletesList?.let { highlightAthletesAdapter.addAll(it) }
            this.adapter = highlightAthletesAdapter
            // A new vertical layout manager is set on each bind.
            this.layoutManager = LinearLayoutManager(recyclerView.context)
            // Decorations survive rebinds and cleanUp, so this check stops a second divider being
            // stacked each time.
            if (this.itemDecorationCount == 0) {
                this.addItemDecoration(
                    DividerItemDecoration(
                        recyclerView.context,
                        (recyclerView.layoutManager as LinearLayoutManager).orientation
                    )
                )
            }
        }
        textViewTitle.text = context.getString(R.string.scorer_title)
        customButton.tag = dashboardItemVO.getType()

    }

    override fun cleanUp() {
        // Only the adapter is detached, and populate attaches it again on the next bind.
        recyclerView.adapter = null
    }

    fun setOnClickListener(listener: HighlightAthleteClickListener) {
        highlightAthletesAdapter.clickListener = listener
    }

    fun setSeeAllAthletesClickListener(listener: View.OnClickListener) {
        this.customButton.setOnClickListener(listener)
    }
}
