/*
 * Binds one ShirtViewModel to a shirt row. It passes the model's background, primary and secondary
 * colors plus its format and pattern SVGs to SvgGenerator, loads the resulting SVG into the shirt
 * image, and shows or hides the Pro indicator from the format's shouldShowProLocker flag.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.shirt.view

import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.customization.SvgGenerator
import com.selvoro.cartolafc.customization.load
import com.selvoro.cartolafc.team.R
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.presenter.ShirtViewModel

class ShirtViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

    fun bind(shirt: ShirtViewModel) {
        val gradientSvg = SvgGenerator.generateShirt(
            color = shirt.backgroundColor.color,
            primaryColor = shirt.primaryColor.color,
            secondaryColor = shirt.secondaryColor.color,
            formatSvg = shirt.format.svg,
            patternSvg = shirt.pattern.svg
        )
        // INVISIBLE rather than GONE keeps the indicator's space in the layout when the locker is
        // hidden.
        itemView.findViewById<AppCompatImageView>(R.id.proIndicator).visibility = if (shirt.format.shouldShowProLocker) VISIBLE else INVISIBLE
        itemView.findViewById<AppCompatImageView>(R.id.shirtImage).load(gradientSvg)
    }
}
