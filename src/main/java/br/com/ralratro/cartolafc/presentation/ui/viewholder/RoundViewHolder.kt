/*
 * Shows one RoundVO as a ToggleButton labelled with the round number and checked from
 * data.isChecked, and passes the button's clicks to the given listener.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import android.widget.ToggleButton
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.RoundVO

class RoundViewHolder(context: Context) : BaseViewHolder<RoundVO>(context) {

    private val toggleButtonRound: ToggleButton by bindView(R.id.view_holder_round_toggle_button_number)

    init {
        inflate(context, R.layout.view_holder_round, this)
    }

    override fun bind(data: RoundVO, position: Int) {
        super.bind(data, position)
        // The same number goes into text, textOn and textOff because a ToggleButton switches its
        // text to textOn or textOff when its checked state changes. This keeps the label showing
        // the round number either way.
        toggleButtonRound.text = data.round.toString()
        toggleButtonRound.textOn = data.round.toString()
        toggleButtonRound.textOff = data.round.toString()
        toggleButtonRound.isChecked = data.isChecked
    }

    override fun click(onClickListener: View.OnClickListener?) {
        toggleButtonRound.setOnClickListener(onClickListener)
    }

}
