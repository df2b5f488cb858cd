/*
 * Shows one color option as a title and a swatch, and gives the title an accessibility description
 * built from the option's name and color name. On a tap it passes the option to the listener.
 */
package com.selvoro.cartolafc.customization.color.colorview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.customization.R

class ColorOptionViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private var listener: ((DefaultColorOption) -> Unit)? = null

    fun bind(option: DefaultColorOption) {
        view.findViewById<TextView>(R.id.colorTitle).text = option.name
        view.findViewById<ColorView>(R.id.colorView).setColor(option.hex)

        view.findViewById<TextView>(R.id.colorTitle).contentDescription = view.context
            .getString(
                R.string.accessibility_customization_double_click_select_color,
                option.name,
                option.colorName
            )

        // The listener is read at tap time; after it runs, the title gets the same description
        // again from the option bound here.
        view.setOnClickListener {
            listener?.invoke(option)
            view.findViewById<TextView>(R.id.colorTitle).contentDescription = view.context
                .getString(
                    R.string.accessibility_customization_double_click_select_color,
                    option.name,
                    option.colorName
                )
        }
    }

    /**
     * With null, a tap runs no callback.
     */
    fun bindListener(listener: ((DefaultColorOption) -> Unit)?) {
        this.listener = listener
    }
}
