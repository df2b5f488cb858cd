/*
 * Holds the views of one season scout average row, each wrapped in a Kotlin Lazy so findViewById
 * runs only for views actually used. The default lazy is synchronized and caches its first result.
 */
package com.selvoro.cartolafc.melvivo.scout.season.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.melvivo.R

internal class SeasonScoutAverageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // dynamic scout and season average set
    @JvmField val scoutQuantity = lazy { itemView.findViewById<TextView>(R.id.scout_quantity) }
    /**
     * Each field is a Lazy, not a view, so callers must read value; the lookup happens on that
     * first read against itemView.
     */
    @JvmField val scoutInitials = lazy { itemView.findViewById<TextView>(R.id.scout_initials) }
    @JvmField val scoutName = lazy { itemView.findViewById<TextView>(R.id.scout_name) }
    @JvmField val scoutQuantityHome = lazy { itemView.findViewById<TextView>(R.id.scout_quantity_home) }
    @JvmField val scoutQuantityGuest = lazy { itemView.findViewById<TextView>(R.id.scout_quantity_guest) }
    @JvmField val scoutTotalAverage = lazy { itemView.findViewById<TextView>(R.id.scout_total_average) }
    /**
     * The only ImageView here; the other six fields resolve TextViews.
     */
    @JvmField val scoutTotalAverageLocker = lazy { itemView.findViewById<ImageView>(R.id.scout_average_locker) }
}
