package com.selvoro.cartolafc.melvivo.scout.season.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.melvivo.R

/**
 * Each view is looked up on first access and then kept, so rebinding a recycled holder does not
 * repeat findViewById.
 */
internal class SeasonScoutAverageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // dynamic scout and season average set
    val scoutQuantity by lazy { itemView.findViewById<TextView>(R.id.scout_quantity) }
    val scoutInitials by lazy { itemView.findViewById<TextView>(R.id.scout_initials) }
    val scoutName by lazy { itemView.findViewById<TextView>(R.id.scout_name) }
    val scoutQuantityHome by lazy { itemView.findViewById<TextView>(R.id.scout_quantity_home) }
    val scoutQuantityGuest by lazy { itemView.findViewById<TextView>(R.id.scout_quantity_guest) }
    val scoutTotalAverage by lazy { itemView.findViewById<TextView>(R.id.scout_total_average) }
    /**
     * This is the only ImageView here; the rest are TextViews.
     */
    val scoutTotalAverageLocker by lazy { itemView.findViewById<ImageView>(R.id.scout_average_locker) }
}
