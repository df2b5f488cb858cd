/*
 * Shows ReportVO items in a RecyclerView, with each row built as a ReportsViewHolder from the
 * parent's context. The list members only forward to BaseRecyclerViewAdapter, which holds the
 * items and handles lookups and removals.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ReportsViewHolder

class ReportsAdapter : BaseRecyclerViewAdapter<ReportVO, BaseViewHolder<ReportVO>, RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * This and the next overrides change no behaviour; results and errors for bad indexes come
     * from BaseRecyclerViewAdapter.
     */
    override val size: Int
        get() {
            return super.size
        }

    override operator fun contains(entity: ReportVO): Boolean {
        return super.contains(entity)
    }

    override fun indexOf(entity: ReportVO): Int {
        return super.indexOf(entity)
    }

    override fun lastIndexOf(entity: ReportVO): Int {
        return super.lastIndexOf(entity)
    }

    override fun remove(entity: ReportVO): Boolean {
        return super.remove(entity)
    }

    override fun removeAt(index: Int): ReportVO {
        return super.removeAt(index)
    }

    /**
     * viewType is not read, so all report rows share one layout.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<ReportVO> {
        return ReportsViewHolder(parent.context)
    }

}
