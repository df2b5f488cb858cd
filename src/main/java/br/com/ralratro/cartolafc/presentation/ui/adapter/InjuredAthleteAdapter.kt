/*
 * Lists AthleteVO items, one InjuredAthleteViewHolder per row, with storage and binding inherited
 * from BaseRecyclerViewAdapter.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.InjuredAthleteViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

class InjuredAthleteAdapter : BaseRecyclerViewAdapter<AthleteVO,
        InjuredAthleteViewHolder,
        RecyclerViewWrapper.OnItemClickListener>() {

    /**
     * viewType is not used, so every row gets the same kind of holder, built from the parent's
     * context.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): InjuredAthleteViewHolder {
        return InjuredAthleteViewHolder(parent.context)
    }
}
