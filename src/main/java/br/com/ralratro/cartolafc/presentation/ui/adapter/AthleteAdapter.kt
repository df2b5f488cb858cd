/*
 * Adapter for athlete rows that picks a view holder for each row from the row's AthleteVO type.
 * getItemViewType returns that type, and onCreateItemView maps the known codes to line-up, market,
 * partial, scored or advertising holders; any other code gives the empty holder. The advertising
 * holder reads the adapter's AdvertisementEntity, so setAdvertisiment must be called before the
 * first 6060 holder is created. The collection overrides only delegate to the base adapter.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.AdvertisingViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.AthleteEmptyViewHolder_
import br.com.ralratro.cartolafc.presentation.ui.viewholder.AthleteLineUpViewHolder_
import br.com.ralratro.cartolafc.presentation.ui.viewholder.AthleteMarketViewHolder_
import br.com.ralratro.cartolafc.presentation.ui.viewholder.AthletePartialViewHolder_
import br.com.ralratro.cartolafc.presentation.ui.viewholder.AthleteScoredViewHolder_
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

import com.selvoro.core.AdPageType
import com.selvoro.domain.AdvertisementEntity

open class AthleteAdapter :
    BaseRecyclerViewAdapter<AthleteVO, BaseViewHolder<AthleteVO>, RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * Read only when a 6060 holder is built, so a list without such rows never needs it set.
     */
    private lateinit var advertisementEntity: AdvertisementEntity

    override fun contains(vo: AthleteVO) = super.contains(vo)

    override val size: Int
        get() = super.size

    override fun indexOf(vo: AthleteVO) = super.indexOf(vo)

    override fun lastIndexOf(vo: AthleteVO) = super.lastIndexOf(vo)

    override fun remove(vo: AthleteVO) = super.remove(vo)

    override fun removeAt(index: Int): AthleteVO = super.removeAt(index)

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<AthleteVO> {
        // viewType is the AthleteVO.type of the item
        val holder: BaseViewHolder<AthleteVO> = when (viewType) {
            1010 -> AthleteLineUpViewHolder_.build(parent.context)
            2020 -> AthleteMarketViewHolder_.build(parent.context)
            3030 -> AthletePartialViewHolder_.build(parent.context)
            5050 -> AthleteScoredViewHolder_.build(parent.context)
            // The ad holder uses the market page type, margins from dimension resources, and size
            // and position from the entity; for example, creating a 6060 holder with no entity set
            // throws UninitializedPropertyAccessException here.
            6060 -> AdvertisingViewHolder<AthleteVO>(parent.context).apply {
                this.build(AdPageType.MARKET,
                    R.dimen.marginx1,
                    null,
                    R.dimen.marginx2,
                    R.dimen.marginx2,
                    advertisementEntity.adSize,
                    advertisementEntity.tvgPos)
            }
            else -> AthleteEmptyViewHolder_.build(parent.context)
        }
        return holder
    }

    /**
     * Because a row's type is its view type, RecyclerView reuses holders only among rows of the
     * same type; for example, a 2020 row never rebinds a line-up holder.
     */
    override fun getItemViewType(position: Int) = this.list[position].type

    fun setAdvertisiment(
        advertisementEntity: AdvertisementEntity
    ) {
        this.advertisementEntity = advertisementEntity
    }
}
