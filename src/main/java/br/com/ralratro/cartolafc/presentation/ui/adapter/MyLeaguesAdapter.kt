/*
 * Shows the user's leagues as a mixed list of section headers, an invite header, an empty state,
 * an ad slot, head-to-head disputes and league rows. Each LeagueVO's type value serves as its view
 * type. onCreateItemView maps that value to a holder class, and onBindViewHolder hands listeners
 * to the holders that take them before the base bind runs. Callers should set adInfo and the
 * listeners before the list is shown.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.AdvertisingViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.CompetitionEmptyStateViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.HeadToHeadDisputesViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MyLeaguesInviteSectionViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MyLeaguesSectionViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.MyLeaguesViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

import com.selvoro.core.AdPageType
import com.selvoro.domain.AdvertisementEntity

class MyLeaguesAdapter : BaseRecyclerViewAdapter<LeagueVO, BaseViewHolder<LeagueVO>, RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * Read only when the ad holder is created, so a later change does not reach an ad row that
     * already exists; when null, size and position are passed as null.
     */
    var adInfo: AdvertisementEntity? = null

    /**
     * Given to empty-state rows on every bind, so replacing it takes effect on the next rebind.
     */
    var onEmptyStateListener: CompetitionEmptyStateViewHolder.OnEmptyStateListener? = null
    /**
     * Passed to head-to-head rows on each bind; it takes an Int.
     */
    var onClickHeadToHead: ((Int) -> Unit)? = null

    override val size: Int
        get() {
            return super.size
        }

    override operator fun contains(entity: LeagueVO): Boolean {
        return super.contains(entity)
    }

    override fun indexOf(entity: LeagueVO): Int {
        return super.indexOf(entity)
    }

    override fun lastIndexOf(entity: LeagueVO): Int {
        return super.lastIndexOf(entity)
    }

    override fun remove(entity: LeagueVO): Boolean {
        return super.remove(entity)
    }

    override fun removeAt(index: Int): LeagueVO {
        return super.removeAt(index)
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<LeagueVO> {
        // The value comes from getItemViewType. For example, type 4312 yields the invite header,
        // 6897 a section header, and any unlisted type, such as 0, a plain MyLeaguesViewHolder.
        return when (viewType) {
            // section header types
            1192,
            3987,
            6897,
            7569,
            8792,
            9876 -> MyLeaguesSectionViewHolder(parent.context)

            4312 -> MyLeaguesInviteSectionViewHolder(parent.context)
            2515 -> CompetitionEmptyStateViewHolder(parent.context)
            // The ad slot uses the competitions home page type, marginx1 as its first margin, null
            // as its second, and marginx2 for its last two margins.
            2518 -> AdvertisingViewHolder<LeagueVO>(parent.context).apply {
                build(
                    AdPageType.COMPETITIONS_HOME,
                    R.dimen.marginx1,
                    null,
                    R.dimen.marginx2,
                    R.dimen.marginx2,
                    adInfo?.adSize,
                    adInfo?.tvgPos
                )
            }
            2516 -> HeadToHeadDisputesViewHolder(parent.context)
            else -> MyLeaguesViewHolder(parent.context)
        }
    }

    override fun onBindViewHolder(viewWrapper: RecyclerViewWrapper<LeagueVO, BaseViewHolder<LeagueVO>>, position: Int) {
        // These casts depend on onCreateItemView having built that exact holder class for the same
        // type value.
        when (list[position].type) {
            2515 -> (viewWrapper.view as CompetitionEmptyStateViewHolder).listener = onEmptyStateListener
            2516 -> (viewWrapper.view as HeadToHeadDisputesViewHolder).onClickHeadToHead(onClickHeadToHead)
        }

        // The base bind runs after the listeners are attached, so it already sees them.
        super.onBindViewHolder(viewWrapper, position)
    }

    /**
     * get(position) and list[position] in onBindViewHolder must give the same item, or the holder
     * and the cast could differ.
     */
    override fun getItemViewType(position: Int): Int {
        return get(position).type
    }

}
