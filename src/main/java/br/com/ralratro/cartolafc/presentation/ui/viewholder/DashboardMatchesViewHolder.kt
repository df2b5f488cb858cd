/*
 * Shows the dashboard's list of matches under a title chosen from the market status and the match
 * flags, and reports taps on single matches to a host listener. Bind reads the market status from
 * the Elravex_ instance and picks one of four titles. It then refills the reused adapter with the
 * item's matches and registers the holder itself as the adapter's item click listener. The holder
 * keeps its own reference to the bound list so that onItemClick can turn a tapped index back into
 * a MatchInfoVO. The host sets the header button's click and the child click listener separately.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Elravex_
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO
import br.com.ralratro.cartolafc.presentation.ui.adapter.MatchesAdapter_
import com.selvoro.cartolafc.coreview.view.button.CustomButton

class DashboardMatchesViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context), RecyclerViewWrapper.OnItemClickListener {

    private val recyclerView: RecyclerView by bindView(R.id.view_holder_dashboard_matches_list)
    private val matchesAdapter = MatchesAdapter_.getInstance_(context)
    private val textViewTitle: AppCompatTextView by bindView(R.id.view_holder_dashboard_matches_title)
    private val viewHappening: View by bindView(R.id.view_holder_dashboard_matches_happening_image)
    private val button: CustomButton by bindView(R.id.view_holder_dashboard_matches_button)

    /**
     * Stays null until the host calls setOnClickChildListener; until then, taps on matches are
     * dropped.
     */
    private var onClickChildListener: OnClickChildListener? = null
    /**
     * Reference to the last non-null list given to the adapter; onItemClick indexes it with the
     * position the adapter reports.
     */
    private var matchesList: List<MatchInfoVO>? = null

    private val elravex = Elravex_.getInstance_(context)

    init {
        inflate(context, R.layout.view_holder_dashboard_matches, this)
    }

    override fun bind(data: DashboardItemVO, position: Int) {
        // With no market status yet, bind returns before touching any view, so a recycled holder
        // keeps whatever it showed before.
        val marketStatusVO = elravex.marketStatusVO ?: return

        // The cases are checked in order, so an open market wins over the match flags. Example:
        // marketStatus 2 with both hasMatchesHappening and hasMatchesToday true shows the
        // happening title with the live indicator. marketStatus 1 shows the open-market title with
        // currentRound, whatever the flags are.
        when {
            // Market status 1 means the market is open
            marketStatusVO.marketStatus == 1 -> {
                textViewTitle.text = context.getString(R.string.view_holder_dashboard_next_matches_market_opened, marketStatusVO.currentRound)
                viewHappening.visibility = View.GONE
            }
            data.hasMatchesHappening -> {
                textViewTitle.text = context.getString(R.string.view_holder_dashboard_matches_happening)
                viewHappening.visibility = View.VISIBLE
            }
            data.hasMatchesToday -> {
                textViewTitle.text = context.getString(R.string.view_holder_dashboard_today_matches)
                viewHappening.visibility = View.GONE
            }
            else -> {
                textViewTitle.text = context.getString(R.string.view_holder_dashboard_next_matches_market_closed)
                viewHappening.visibility = View.GONE
            }
        }

        with(recyclerView) {
            isNestedScrollingEnabled = false
            matchesAdapter.clear()
            matchesAdapter.setMarketStatus(marketStatusVO.marketStatus)
            data.matchesList?.let { list ->
                matchesList = list
                matchesAdapter.addAll(list)
            }
            // The holder handles item clicks itself; see onItemClick.
            matchesAdapter.setListener(this@DashboardMatchesViewHolder)
            adapter = matchesAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Only the header button gets this listener; taps on rows go through onItemClick instead.
     */
    override fun click(onClickListener: OnClickListener?) {
        button.setOnClickListener(onClickListener)
    }

    fun setOnClickChildListener(onClickChildListener: OnClickChildListener) {
        this.onClickChildListener = onClickChildListener
    }

    override fun onItemClick(view: View?, index: Int) {
        // Only taps on the match view itself are forwarded. Other child views that report clicks
        // are ignored, and so are clicks that come before any list was bound.
        if (view != null && view.id == R.id.view_holder_matches_matches_view) {
            val matchesList = matchesList ?: return
            onClickChildListener?.onClickChild(matchesList[index])
        }
    }

    /**
     * Detaches the adapter from the list; the next bind sets it again.
     */
    override fun cleanUp() {
        recyclerView.adapter = null
    }

    interface OnClickChildListener {
        fun onClickChild(matchInfoVO: MatchInfoVO)
    }
}
