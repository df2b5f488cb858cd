/*
 * Renders one scout row for an athlete: its count, its description, points per occurrence and
 * total points. Both point texts pick a signed or plain format string depending on whether the
 * total is above zero. The holder inflates its layout on construction, and bind fills the four
 * bound views.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.ChildScoutVO
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView
import java.util.Locale

class ChildScoutViewHolder(context: Context) : BaseViewHolder<ChildScoutVO>(context) {

    private val quantityTextView by bindView<AppCompatTextView>(R.id.view_holder_child_scout_quantity)
    private val descriptionTextView by bindView<AppCompatTextView>(R.id.view_holder_child_scout_description)
    private val pointsTextView by bindView<AppCompatTextView>(R.id.view_holder_child_scout_points)
    private val totalPointsTextView by bindView<CustomTextColorView>(R.id.view_holder_child_scout_total_points)

    init {
        inflate(context, R.layout.view_holder_child_scout, this)
    }

    override fun bind(data: ChildScoutVO, position: Int) {
        quantityTextView.text = data.quantity.toString()
        descriptionTextView.text = data.description

        context.apply {
            // Locale.ENGLISH keeps the number formatting the same whatever the device locale.
            pointsTextView.text = String.format(
                Locale.ENGLISH,
                getString(
                    if (data.value > 0) {
                        R.string.view_holder_child_scout_positive_points
                    } else {
                        R.string.view_holder_child_scout_negative_or_zero_points
                    }
                ),
                data.value / data.quantity
            )

            // The total is shown as a double, with the signed format only above zero. A value of 6
            // uses the positive format, while 0 or -4 use the plain double format.
            totalPointsTextView.setValue(
                data.value.toDouble(),
                getString(
                    if (data.value > 0) R.string.positive_double_value_with_sign else R.string.double_value
                )
            )
        }

    }
}
