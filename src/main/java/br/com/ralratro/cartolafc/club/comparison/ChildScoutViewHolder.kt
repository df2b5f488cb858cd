/*
 * Displays one scout line of an athlete: its count, its description, the points per occurrence and
 * the total points. It inflates its own layout and fills the views on each bind.
 */
package br.com.ralratro.cartolafc.club.comparison

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.base.textcolor.CustomTextColorView
import br.com.ralratro.cartolafc.model.entities.ChildScoutVO
import java.util.Locale

class ChildScoutViewHolder(context: Context) : recycler.BaseItemView<ChildScoutVO>(context) {

    private val quantityTextView by lazy {
        findViewById<AppCompatTextView>(R.id.childScoutViewHolderTextViewQuantity)
    }

    private val descriptionTextView by lazy {
        findViewById<AppCompatTextView>(R.id.childScoutViewHolderTextViewDescription)
    }

    private val pointsTextView by lazy {
        findViewById<AppCompatTextView>(R.id.childScoutViewHolderTextViewCost)
    }

    private val totalPointsTextView by lazy {
        findViewById<CustomTextColorView>(R.id.childScoutViewHolderTextViewPoints)
    }

    /**
     * Inflates into this view itself, so the lazy findViewById lookups above resolve only once
     * they are first read after this runs.
     */
    init {
        inflate(context, R.layout.view_holder_child_scout, this)
    }

    override fun bind(position: Int, vo: ChildScoutVO) {
        quantityTextView.text = vo.quantity.toString()
        descriptionTextView.text = vo.description
        // Values above zero use one label format, and zero or negative values use the other.
        val pointsWithString = context.getString(
                if (vo.value > 0.0) R.string.text_label_without_preposition else R.string.text_label_withouth_preposition0
        )
        // Shows the per-occurrence value: a value of 6 with quantity 3 passes 2 into the chosen
        // format. Locale.ENGLISH keeps the decimal separator a dot whatever the device language.
        pointsTextView.text = String.format(Locale.ENGLISH, pointsWithString, vo.value / vo.quantity)
        val totalPointsString = context.getString(
                if (vo.value > 0.0) R.string.text_label_scout_without_preposition else R.string.text_label_scout_withouth_preposition
        )
        // The coloured total view gets the full value rather than the per-occurrence figure shown
        // above.
        totalPointsTextView.setFormattedValue(vo.value.toDouble(), totalPointsString)
    }
}
