/*
 * Shows AthleteVO items as HighlightAthleteViewHolder rows and reports the athlete of a tapped row
 * through an optional HighlightAthletesClickListener.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter

import android.view.ViewGroup

import br.com.ralratro.cartolafc.model.entities.AthleteVO
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.HighlightAthleteViewHolder
import br.com.ralratro.cartolafc.presentation.ui.viewholder.HighlightAthletesClickListener
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

class HighlightAthletesAdapter : BaseRecyclerViewAdapter<AthleteVO,
        BaseViewHolder<AthleteVO>,
        RecyclerViewWrapper.OnItemClickListener>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): BaseViewHolder<AthleteVO> {
        return HighlightAthleteViewHolder(parent.context)
    }

    private var listener: HighlightAthletesClickListener? = null

    fun setOnClickListener(listener: HighlightAthletesClickListener) {
        this.listener = listener
    }

    /**
     * Runs the base binding first, then sets a new click listener on the row at every bind. The
     * lambda reads the item at the position captured at bind time and does nothing while no
     * listener is set.
     */
    override fun onBindViewHolder(view: RecyclerViewWrapper<AthleteVO, BaseViewHolder<AthleteVO>>, position: Int) {
        super.onBindViewHolder(view, position)
        view.view.setOnClickListener {
            val vo = get(position)
            listener?.onClick(vo)
        }
    }
}
