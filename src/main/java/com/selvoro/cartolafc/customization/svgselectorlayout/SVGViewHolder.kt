/*
 * Fills one selector row from an SVGViewModel and toggles its selection marker on the adapter's
 * request. Marker state is not part of bind, so the adapter must call setSelected or setUnselected
 * after every bind.
 */
package com.selvoro.cartolafc.customization.svgselectorlayout

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.customization.R

class SVGViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(svg: SVGViewModel) {
        // A null resourceId sets a null drawable, clearing any image left from a recycled row.
        view.findViewById<AppCompatImageView>(R.id.imageView).setImageDrawable(svg.resourceId?.let { ContextCompat.getDrawable(view.context, it) })
        view.findViewById<AppCompatImageView>(R.id.imageView).contentDescription = svg.contentDescription
        // Locked items are dimmed to a quarter opacity and show proIndicator; others show full and
        // hide it.
        view.findViewById<AppCompatImageView>(R.id.imageView).alpha = if (svg.shouldShowProLocker) 0.25F else 1F
        view.findViewById<AppCompatImageView>(R.id.proIndicator).visibility = if (svg.shouldShowProLocker) View.VISIBLE else View.GONE
    }

    fun setSelected() {
        view.findViewById<AppCompatImageView>(R.id.selectionView).visibility = View.VISIBLE
    }

    fun setUnselected() {
        view.findViewById<AppCompatImageView>(R.id.selectionView).visibility = View.GONE
    }
}
