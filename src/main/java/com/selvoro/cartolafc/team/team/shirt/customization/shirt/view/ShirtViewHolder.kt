package com.selvoro.cartolafc.team.team.shirt.customization.shirt.view

import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.customization.SvgGenerator
import com.selvoro.cartolafc.customization.load
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.presenter.ShirtViewModel
import kotlinx.android.synthetic.main.item_shirt.view.*

class ShirtViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

    fun bind(shirt: ShirtViewModel) {
        // The SVG is regenerated on every bind, including when a recycled holder is bound again.
        val gradientSvg = SvgGenerator.generateShirt(
            backgroundColor = shirt.backgroundColor.color,
            primaryColor = shirt.primaryColor.color,
            secondaryColor = shirt.secondaryColor.color,
            shirtFormat = shirt.format.svg,
            pattern = shirt.pattern.svg
        )
        // INVISIBLE rather than GONE keeps the indicator's layout space, so items with and without
        // it lay out the same.
        itemView.proIndicator.visibility = if (shirt.format.shouldShowProLocker) VISIBLE else INVISIBLE
        itemView.shirtImage.load(gradientSvg)
    }
}
