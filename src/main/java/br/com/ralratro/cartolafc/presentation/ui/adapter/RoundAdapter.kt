/*
 * Binds RoundVO items to a RecyclerView, building a RoundViewHolder for every row. Item storage
 * and the list operations belong to BaseRecyclerViewAdapter, and the overrides here only call it.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.model.entities.RoundVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RoundViewHolder

class RoundAdapter : BaseRecyclerViewAdapter<RoundVO, BaseViewHolder<RoundVO>, RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * Like the four overrides after it, this just returns the base class result, including for
     * empty lists and missing items.
     */
    override val size: Int
        get() {
            return super.size
        }

    override operator fun contains(entity: RoundVO): Boolean {
        return super.contains(entity)
    }

    override fun indexOf(entity: RoundVO): Int {
        return super.indexOf(entity)
    }

    override fun lastIndexOf(entity: RoundVO): Int {
        return super.lastIndexOf(entity)
    }

    override fun remove(entity: RoundVO): Boolean {
        return super.remove(entity)
    }

    override fun removeAt(index: Int): RoundVO {
        return super.removeAt(index)
    }

    /**
     * Every view type gets the same holder, so rounds cannot differ in layout here.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<RoundVO> {
        return RoundViewHolder(parent.context)
    }

}
