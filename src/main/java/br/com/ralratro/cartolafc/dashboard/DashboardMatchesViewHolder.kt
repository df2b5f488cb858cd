/*
 * Shows a dashboard card of matches. bind reads the market status held by the Elravex singleton
 * and uses it, with the item's flags, to pick a title and show or hide the happening indicator. It
 * then refills a MatchesAdapter list. Row clicks come back through onItemClick, which looks up the
 * match in the list kept from the last bind and forwards it to the listener set by
 * setOnClickChildListener. The see-all button gets the listener given to setClickListener, and
 * cleanUp detaches the adapter.
 */
package br.com.ralratro.cartolafc.dashboard

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.Elravex
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import holder.BaseListAdapter
import holder.BaseViewHolder
import matches.MatchesAdapter

class DashboardMatchesViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context), BaseListAdapter.OnItemClickListener {

    private val button by lazy {
        findViewById<CustomButton>(R.id.dashboard_button_see_all_rounds)
    }
    private val viewHappening by lazy { findViewById<View>(R.id.dashboard_matches_view_happening) }
    /**
     * The singleton is read on every bind; when its marketStatus is null, bind changes nothing,
     * not even the list.
     */
    private val elravex by lazy { Elravex.getInstance() }
    private val textViewTitle by lazy { findViewById<AppCompatTextView>(R.id.text_dashboard_title_matches) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView_dashboard_matches) }
    private val matchesAdapter by lazy { MatchesAdapter() }
    /**
     * Kept beside the adapter so onItemClick can map a clicked position back to a match; it is
     * replaced only when the item carries a non-null list.
     */
    private var matches: List<MatchInfoVO>? = null

    private var onClickChildListener: OnMatchClickListener? = null

    init {
        // Inflating here gives the lazy findViewById lookups their views when they are first used.
        inflate(context, R.layout.component_app_dashboard_matches, this)
    }

    override fun bind(position: Int, data: DashboardItemVO) {
        bind(data)
    }

    override fun setClickListener(listener: OnClickListener) {
        button.setOnClickListener(listener)
    }

    override fun cleanUp() {
        // Dropping the adapter detaches the list; the next bind assigns it again.
        recyclerView.adapter = null
    }

    fun bind(data: DashboardItemVO) {
        elravex.marketStatus?.let { marketInfo ->
            when (marketInfo.marketStatus) {
                // Status 1 shows the will-start title with the current round and hides the
                // indicator. Any other status checks the flags in order, so happening wins over
                // today: with both true, the title is in-progress and the indicator is shown.
                1 -> {
                    textViewTitle.text = context.getString(R.string.dashboard_title_matches_will_start, marketInfo.currentRound)
                    viewHappening.visibility = View.GONE
                }
                else -> {
                    when {
                        data.hasMatchesHappening -> {
                            textViewTitle.text = context.getString(R.string.dashboard_title_matches_in_progress)
                            viewHappening.visibility = View.VISIBLE
                        }

                        data.hasMatchesToday -> {
                            textViewTitle.text = context.getString(R.string.dashboard_title_matches_today)
                            viewHappening.visibility = View.GONE
                        }

                        else -> {
                            textViewTitle.text = context.getString(R.string.dashboard_title_matches_game_finished)
                            viewHappening.visibility = View.GONE
                        }
                    }
                }
            }

            recyclerView.apply {
                isNestedScrollingEnabled = false

                matchesAdapter.run {
                    // The lazy adapter lives as long as the holder, so clearing first keeps rows
                    // from an earlier bind out of the list.
                    clear()
                    marketStatus = marketInfo.marketStatus

                    data.matchesList?.let {
                        matches = it
                        addAll(it)
                    }
                }

                matchesAdapter.itemClickListener = this@DashboardMatchesViewHolder
                adapter = matchesAdapter

                layoutManager = LinearLayoutManager(recyclerView.context)
            }
        }
    }

    override fun onItemClick(position: Int, view: View?) {
        // The id check forwards only clicks on the match row view; position indexes the list saved
        // at bind time.
        if (view?.id == R.id.recyclerView_dashboard_matches_item && matches != null) {
            val match = matches!![position]

            // Matches whose match fails isValid are dropped here, so the child listener never
            // receives them.
            if (match.match.isValid()) {
                onClickChildListener?.onMatchClick(match)
            }
        }
    }

    fun setOnClickChildListener(listener: OnMatchClickListener) {
        onClickChildListener = listener
    }

    interface OnMatchClickListener {
        fun onMatchClick(matchInfo: MatchInfoVO)
    }
}
