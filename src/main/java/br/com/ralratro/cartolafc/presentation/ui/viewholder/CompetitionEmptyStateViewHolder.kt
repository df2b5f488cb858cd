/*
 * Shows a horizontally swiping carousel of three fixed competition cards and turns a tap on a card
 * into one of three redirect calls on the holder's own listener. Each bind refills the inner
 * adapter with HEAD_TO_HEAD, CLASSIC and KNOCKOUT in that order, so position 0 is HEAD_TO_HEAD. It
 * then points the adapter's click listener at code that maps the tapped position back to its type.
 * The LeagueVO passed to bind does not change what is shown.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.presentation.ui.adapter.CompetitionEmptyStateAdapter
import br.com.ralratro.cartolafc.presentation.ui.views.CirclePagerIndicatorDecoration

class CompetitionEmptyStateViewHolder(context: Context) : BaseViewHolder<LeagueVO>(context) {

    private val recyclerView: RecyclerView by bindView(R.id.view_holder_competition_empty_state_recycler_view)

    /**
     * Set by the host to receive redirects; while it is null, taps on cards are ignored through
     * the safe calls.
     */
    var listener: OnEmptyStateListener? = null
    private val emptyStateAdapter = CompetitionEmptyStateAdapter()

    private val snapHelper = LinearSnapHelper()

    init {
        inflate(context, R.layout.view_holder_competition_empty_state, this)
    }

    override fun bind(data: LeagueVO, position: Int) {
        with(emptyStateAdapter) {
            // The adapter is reused, so clearing first keeps the carousel at exactly three cards
            // when a recycled holder is bound again.
            clear()
            addAll(
                listOf(
                    CompetitionEmptyStateItemViewHolder.Type.HEAD_TO_HEAD,
                    CompetitionEmptyStateItemViewHolder.Type.CLASSIC,
                    CompetitionEmptyStateItemViewHolder.Type.KNOCKOUT
                )
            )
            // Inside with, this assignment sets the adapter's listener, so the holder's own
            // listener has to be reached through the labelled this below.
            listener = object : RecyclerViewWrapper.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    when (get(position)) {
                        CompetitionEmptyStateItemViewHolder.Type.KNOCKOUT -> this@CompetitionEmptyStateViewHolder.listener?.redirectToCreateLorveMex()
                        CompetitionEmptyStateItemViewHolder.Type.HEAD_TO_HEAD -> this@CompetitionEmptyStateViewHolder.listener?.redirectToCreateHeadToHead()
                        CompetitionEmptyStateItemViewHolder.Type.CLASSIC -> this@CompetitionEmptyStateViewHolder.listener?.redirectToCreateLordeTia()
                        // A position with no item gives null, and the tap does nothing.
                        null -> Unit
                    }
                }
            }
        }
        recyclerView.adapter = emptyStateAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // Bind runs again on recycled holders; the count check keeps the page indicator from being
        // added more than once.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(CirclePagerIndicatorDecoration())
        }

        // Snapping settles each swipe with one card centered, so the carousel moves page by page.
        snapHelper.attachToRecyclerView(recyclerView)
    }

    interface OnEmptyStateListener {
        fun redirectToCreateLorveMex()

        fun redirectToCreateHeadToHead()

        fun redirectToCreateLordeTia()
    }
}
