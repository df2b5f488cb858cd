/*
 * Shows a list of LeagueVO items as several kinds of row, each chosen by the item's own type code.
 * getItemViewType returns that code, and onCreateItemView maps it to a view holder.
 * onBindViewHolder gives the head-to-head click callback to dispute rows before the base binding
 * runs.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.AdvertisingViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.HeadToHeadDisputesViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.HeadToHeadShowAllViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LorveMexFinishedViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MyLeaguesSectionViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MyLeaguesViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

import com.selvoro.core.AdPageType

class FinishedCompetitionsAdapter : BaseRecyclerViewAdapter<LeagueVO,
        BaseViewHolder<LeagueVO>,
        RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * Bind passes the value held at that moment to each dispute row, so a later assignment reaches
     * only rows bound after it.
     */
    var onClickHeadToHead: ((leagueId: Int) -> Unit)? = null

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<LeagueVO> {
        // Codes 7570 and 2517 both produce a section holder, and any code not listed falls back to
        // MyLeaguesViewHolder.
        return when (viewType) {
            7570 -> MyLeaguesSectionViewHolder(parent.context)
            2517 -> MyLeaguesSectionViewHolder(parent.context)
            2516 -> HeadToHeadDisputesViewHolder(parent.context)
            8282 -> LorveMexFinishedViewHolder(parent.context)
            // The advertising holder is set up once, here at creation, with the competitions-home
            // page type and dimension resources.
            2518 -> AdvertisingViewHolder<LeagueVO>(parent.context).apply {
                build(
                    AdPageType.COMPETITIONS_HOME,
                    R.dimen.marginx1,
                    null,
                    R.dimen.marginx2,
                    R.dimen.marginx2
                )
            }
            2519 -> HeadToHeadShowAllViewHolder(parent.context)
            else -> MyLeaguesViewHolder(parent.context)
        }
    }

    override fun onBindViewHolder(viewWrapper: RecyclerViewWrapper<LeagueVO, BaseViewHolder<LeagueVO>>, position: Int) {
        val leagueVO = list[position]
        // The cast holds because 2516 is also the view type, which makes onCreateItemView produce
        // a HeadToHeadDisputesViewHolder for this row.
        if (leagueVO.type == 2516) {
            (viewWrapper.view as HeadToHeadDisputesViewHolder).onClickHeadToHead(onClickHeadToHead)
        }
        super.onBindViewHolder(viewWrapper, position)
    }

    override fun getItemViewType(position: Int): Int {
        val leagueVO: LeagueVO = get(position)
        return leagueVO.type
    }

}
