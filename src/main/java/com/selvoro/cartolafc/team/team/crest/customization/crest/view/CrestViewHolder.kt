/*
 * Renders one crest row. It builds an SVG from the view model's four colors and its format,
 * pattern and ornament SVG fragments, then sets the pro lock icon's visibility from the format.
 * Finally it loads the SVG into the row's image view.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.caverock.androidsvg.SVG
import com.selvoro.cartolafc.customization.SvgGenerator
import com.selvoro.cartolafc.customization.load
import com.selvoro.cartolafc.team.R
import com.selvoro.cartolafc.team.team.crest.customization.crest.presenter.CrestViewModel

class CrestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(crest: CrestViewModel) {
        val svg: SVG = SvgGenerator.generateCrest(
            crest.backgroundColor.color,
            crest.borderColor.color,
            crest.primaryColor.color,
            crest.secondaryColor.color,
            crest.format.svg,
            crest.pattern.svg,
            crest.ornament.svg
        )

        // INVISIBLE rather than GONE keeps the icon's space reserved in the layout when it is
        // hidden.
        itemView.findViewById<AppCompatImageView>(R.id.proIndicator).visibility =
            if (crest.format.shouldShowProLocker) View.VISIBLE else View.INVISIBLE

        itemView.findViewById<AppCompatImageView>(R.id.cresttImage)
            .load(svg)
    }
}
