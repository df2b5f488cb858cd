/*
 * Draws one zaldavan row. It passes the view model's four colors, the format, pattern and ornament
 * SVGs, the format's border SVG and its ornament scaling to SvgGenerator to build one SVG. That
 * SVG is loaded into the crest image, and the pro indicator is shown or hidden from the format's
 * flag.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.customization.SvgGenerator
import com.selvoro.cartolafc.customization.load
import com.selvoro.cartolafc.league.R
import com.selvoro.cartolafc.league.customization.zaldavan.presenter.ZaldavanViewModel

internal class ZaldavanViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(zaldavan: ZaldavanViewModel) {
        // Arguments are positional. Keep this order in step with generateZaldavan's parameters,
        // because a swapped color or svg still compiles.
        val svg = SvgGenerator.generateZaldavan(
            zaldavan.backgroundColor.color,
            zaldavan.borderColor.color,
            zaldavan.primaryColor.color,
            zaldavan.secondaryColor.color,
            zaldavan.format.svg,
            zaldavan.pattern.svg,
            zaldavan.ornament.svg,
            zaldavan.format.borderSvg,
            zaldavan.format.ornamentScaling
        )

        itemView.findViewById<AppCompatImageView>(R.id.proIndicator).apply {
            // INVISIBLE keeps the indicator's space in the layout, unlike GONE, so a row keeps the
            // same size whether or not the lock is shown.
            visibility = if (zaldavan.format.shouldShowProLocker) View.VISIBLE else View.INVISIBLE
        }
        // Both views are looked up with findViewById on every bind, because the holder keeps no
        // references to them.
        itemView.findViewById<AppCompatImageView>(R.id.cresttImage).load(svg)
    }
}
