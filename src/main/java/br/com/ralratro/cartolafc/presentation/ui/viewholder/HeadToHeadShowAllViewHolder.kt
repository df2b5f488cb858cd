/*
 * Renders a static "show all" row for a league list whose only behaviour is a button click. It
 * takes its click listener through click, and binding data changes nothing.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import com.selvoro.cartolafc.coreview.view.button.CustomButton

class HeadToHeadShowAllViewHolder(context: Context) : BaseViewHolder<LeagueVO>(context),
    RecyclerViewWrapper.Binder<LeagueVO> {

    init {
        inflate(context, R.layout.view_holder_head_to_head_show_all, this)
    }

    /**
     * The listener goes to the inner button rather than the whole row, and passing null clears it.
     */
    override fun click(onClickListener: View.OnClickListener?) {
        findViewById<CustomButton>(R.id.view_holder_head_to_head_show_all_button).setOnClickListener(onClickListener)
    }

    /**
     * No league data is shown, so binding is a no-op.
     */
    override fun bind(data: LeagueVO, position: Int) = Unit
}
