/*
 * Shows a league's challenges as a horizontally scrolling, snapping carousel with a circle page
 * indicator, inside a recycled row. The init block sets up layout manager, decoration and snapping
 * once, while bind attaches the adapter, swaps in the league's challenge list and passes on the
 * stored click listener. Call onClickHeadToHead before bind, because the listener only reaches the
 * adapter during bind.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.presentation.ui.adapter.HeadToHeadDisputesAdapter
import br.com.ralratro.cartolafc.presentation.ui.views.CirclePagerIndicatorDecoration
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.core.lazyUIUnsafe

class HeadToHeadDisputesViewHolder(context: Context) : BaseViewHolder<LeagueVO>(context),
    RecyclerViewWrapper.Binder<LeagueVO> {

    private val recyclerView: RecyclerView by bindView(R.id.head_to_head_disputes_list)
    private var onClickHeadToHead: ((Int) -> Unit)? = null
    private val headToHeadDisputesAdapter: HeadToHeadDisputesAdapter = HeadToHeadDisputesAdapter()
    /**
     * Created lazily on first access, which happens in init when it is attached to the list.
     */
    private val snapHelper by lazyUIUnsafe { LinearSnapHelper() }

    init {
        inflate(context, R.layout.view_holder_head_to_head_disputes, this)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Guards so that at most one indicator decoration is ever on the list.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(CirclePagerIndicatorDecoration())
        }
        // Makes a fling settle with one item aligned, giving page-like steps.
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun bind(data: LeagueVO, position: Int) {

        // Re-attached on every bind because cleanUp detaches the adapter.
        recyclerView.adapter = headToHeadDisputesAdapter
        val challengeList: List<Challenge> = data.challengeList
        headToHeadDisputesAdapter.headToHeadDisputesList = challengeList
        // Refreshes every item because the whole list is replaced, not edited.
        headToHeadDisputesAdapter.notifyDataSetChanged()
        // Passes whatever listener is stored now, which may be null; setting one later has no
        // effect until the next bind.
        headToHeadDisputesAdapter.onClickHeadToHead(onClickHeadToHead)
    }

    /**
     * Only stores the callback, which receives an Int from the adapter; it is handed on at the
     * next bind.
     */
    fun onClickHeadToHead(listener: ((Int) -> Unit)?) {
        onClickHeadToHead = listener
    }

    override fun cleanUp() {
        // Detaching the adapter lets the list drop its item views while the row is not in use.
        recyclerView.adapter = null
    }
}
