/*
 * Lists sponsor editorials, one SponsorViewHolder per row. The class is open so others can extend
 * it. Besides passing list operations through to BaseRecyclerViewAdapter, it gives each row an
 * item id taken from its entity.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SponsorViewHolder

open class SponsorAdapter : BaseRecyclerViewAdapter<EditorialVO, SponsorViewHolder, RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * This and the following overrides only call the base class.
     */
    override val size: Int
        get() {
            return super.size
        }

    override operator fun contains(entity: EditorialVO): Boolean {
        return super.contains(entity)
    }

    override fun indexOf(entity: EditorialVO): Int {
        return super.indexOf(entity)
    }

    override fun lastIndexOf(entity: EditorialVO): Int {
        return super.lastIndexOf(entity)
    }

    override fun remove(entity: EditorialVO): Boolean {
        return super.remove(entity)
    }

    override fun removeAt(index: Int): EditorialVO {
        return super.removeAt(index)
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): SponsorViewHolder {
        return SponsorViewHolder(parent.context)
    }

    /**
     * The item's id is widened to Long. Two items with the same id get the same item id, which
     * RecyclerView uses when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return list[position].id.toLong()
    }

}
