/*
 * Holds one friend row's child views, each looked up by id on first read and cached afterwards, so
 * repeated binds of a recycled row reuse the same references. `checkbox` is nullable, so the
 * adapter's safe call skips rows whose layout has no such view. The other fields are not checked
 * for absence.
 */
package com.selvoro.cartolafc.downgrade.view.friends

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DowngradeFriendsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rankingIcon: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.downgrade_item_ranking)
    }
    val laurels: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.downgrade_item_laurels)
    }
    val crest: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.downgrade_item_crest)
    }
    val playerPhoto: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.downgrade_item_player_photo)
    }
    val teamName: TextView by lazy {
        itemView.findViewById<TextView>(R.id.downgrade_item_team_name)
    }
    val proFlag: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.downgrade_item_pro)
    }
    val playerName: TextView by lazy {
        itemView.findViewById<TextView>(R.id.downgrade_item_player_name)
    }
    val checkbox: CheckBox? by lazy {
        itemView.findViewById<CheckBox>(R.id.downgrade_item_check)
    }
}
