/*
 * Binds a color to a row: it paints the row's ColorView and, on a tap, passes the color to the
 * listener and announces its description. select and unselect only change the ColorView's look, so
 * the caller keeps track of which row is chosen.
 */
package com.selvoro.cartolafc.customization.color.colorselector.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.customization.R
import com.selvoro.cartolafc.customization.color.colorview.ColorView

class ColorSelectorViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Read when the row is tapped, so a listener set after bind still works; when it is null, a
     * tap only makes the announcement.
     */
    private var listener: ((ColorViewModel) -> Unit)? = null

    fun bind(color: ColorViewModel) {
        view.findViewById<ColorView>(R.id.colorView).setColor(color.hex)

        view.setOnClickListener {
            listener?.invoke(color)

            view.findViewById<ColorView>(R.id.colorView).announceForAccessibility(
                view.context.getString(
                    R.string.accessibility_customization_league,
                    color.contentDescription
                )
            )
        }
    }

    fun select() {
        view.findViewById<ColorView>(R.id.colorView).select()
    }

    fun unselect() {
        view.findViewById<ColorView>(R.id.colorView).unselect()
    }

    fun bindListener(listener: ((ColorViewModel) -> Unit)?) {
        this.listener = listener
    }
}
