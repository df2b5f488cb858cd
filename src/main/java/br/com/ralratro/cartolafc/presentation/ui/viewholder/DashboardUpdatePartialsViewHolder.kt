/*
 * Binds a dashboard card that prompts the user to update partials for the current round. Only the
 * round label depends on the data. The button's text and style come from the layout, and click
 * forwards the listener to that button.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import com.selvoro.cartolafc.coreview.view.button.CustomButton

class DashboardUpdatePartialsViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context) {
    init {
        inflate(getContext(), R.layout.view_holder_dashboard_update_partials, this)
    }

    override fun bind(data: DashboardItemVO, position: Int) {
        // Only the round number changes per item, and the rest of the card is static layout
        // content.
        textViewRound.text = context.getString(R.string.round_status, data.marketStatusVO.currentRound)
    }

    private val textViewRound: AppCompatTextView by bindView(R.id.view_holder_dashboard_update_partials_text_view_round)

    override fun click(onClickListener: View.OnClickListener) {
        // The listener is attached to the button alone, so taps elsewhere on the card do nothing
        // here.
        customButton.setOnClickListener(onClickListener)
    }

    private val customButton: CustomButton by bindView(R.id.view_holder_dashboard_update_partials_custom_button)
}
