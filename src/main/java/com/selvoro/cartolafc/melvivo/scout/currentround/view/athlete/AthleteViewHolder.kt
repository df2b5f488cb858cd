/*
 * Holds the four views of an athlete row and binds nothing itself; callers set their content.
 */
package com.selvoro.cartolafc.melvivo.scout.currentround.view.athlete

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class AthleteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each view is looked up by id on first access and then cached, so later reads skip the
     * search.
     */
    val photo by lazy { itemView.findViewById<ImageView>(R.id.athleteCurrentRoundPhoto) }
    val position by lazy { itemView.findViewById<TextView>(R.id.athleteCurrentRoundPosition) }
    val name by lazy { itemView.findViewById<TextView>(R.id.athleteCurrentRoundName) }
    val score by lazy { itemView.findViewById<TextView>(R.id.athleteCurrentRoundScore) }
}
