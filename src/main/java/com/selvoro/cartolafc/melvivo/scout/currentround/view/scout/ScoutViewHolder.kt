/*
 * Fills one scout row from a ScoutViewModel; bind can run repeatedly on recycled rows because it
 * overwrites every field it touches.
 */
package com.selvoro.cartolafc.melvivo.scout.currentround.view.scout

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ScoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val scoutQuantity by lazy { itemView.findViewById<TextView>(R.id.scoutCurrentRoundQuantity) }
    private val scoutInitials by lazy { itemView.findViewById<TextView>(R.id.scoutCurrentRoundInitials) }
    private val scoutName by lazy { itemView.findViewById<TextView>(R.id.scoutCurrentRoundName) }
    private val scoutTotalScore by lazy { itemView.findViewById<TextView>(R.id.scoutCurrentRoundTotalScore) }

    /**
     * Safe calls mean a view missing from the layout is skipped rather than crashing.
     */
    fun bind(model: ScoutViewModel) {
        scoutQuantity?.text = model.quantityLabel
        scoutInitials?.text = model.initials

        // The plural resource's form is chosen by model.quantity, so in English a quantity of 1
        // picks the singular text and 2 the plural.
        scoutName?.text = itemView.context.resources.getQuantityText(
            model.scoutNamePluralResid,
            model.quantity,
        )

        scoutTotalScore?.apply {
            text = model.scoutTotalScoreValue
            // Converts the color resource id to an actual color through the row's context before
            // applying it.
            setTextColor(ContextCompat.getColor(itemView.context, model.scoutTotalScoreColorResId))
        }
    }
}
