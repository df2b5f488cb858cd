/*
 * Feeds a replaceable list of color options to a RecyclerView, inflates one item layout per row
 * and hands each bound row the current click listener.
 */
package com.selvoro.cartolafc.customization.color.colorview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.customization.R

class ColorOptionAdapter : RecyclerView.Adapter<ColorOptionViewHolder>() {

    private var listener: ((DefaultColorOption) -> Unit)? = null
    /**
     * update copies items into this list, so the caller's list can change without affecting the
     * rows.
     */
    private val options = arrayListOf<DefaultColorOption>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorOptionViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_color_option, parent, false)
        return ColorOptionViewHolder(view)
    }

    override fun getItemCount(): Int = options.count()

    override fun onBindViewHolder(holder: ColorOptionViewHolder, position: Int) {
        holder.bind(options[position])
        // The listener is handed over at bind time, so one set after rows are bound reaches them
        // only when they are bound again.
        holder.bindListener(listener)
    }

    fun update(options: List<DefaultColorOption>) {
        this.options.clear()
        this.options.addAll(options)
        notifyDataSetChanged()
    }

    fun setClickListener(listener: (DefaultColorOption) -> Unit) {
        this.listener = listener
    }
}
