/*
 * Shows a single button as a list row and hands the given listener to that button, so only the
 * button, not the whole row, reacts to taps.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.MyTeamVO
import com.selvoro.cartolafc.coreview.view.button.CustomButton

class LoadMoreViewHolder(context: Context) : BaseViewHolder<MyTeamVO>(context) {

    private val button: CustomButton by bindView(R.id.view_holder_load_more_button)

    init {
        inflate(context, R.layout.view_holder_load_more, this)
    }

    /**
     * Passing null removes any listener set on the button earlier.
     */
    override fun click(onClickListener: View.OnClickListener?) {
        button.setOnClickListener(onClickListener)
    }

}
