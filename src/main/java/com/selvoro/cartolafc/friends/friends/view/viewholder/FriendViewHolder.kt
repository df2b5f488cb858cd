/*
 * Holds the views of one friend row in a RecyclerView list, each found by id in the row layout
 * only when it is first read through its Lazy.
 */
package com.selvoro.cartolafc.friends.friends.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.friends.R

/**
 * The row view passed in is the root that every lookup below searches.
 */
class FriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField val rankingIcon: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.rankingIcon) }
    @JvmField val laurels: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.laurels) }
    @JvmField val crest: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.crest) }
    @JvmField val playerPhoto: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.playerPhoto) }
    @JvmField val teamName: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.teamName) }
    @JvmField val proFlag: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.proFlag) }
    @JvmField val playerName: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.playerName) }
    @JvmField val score: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.score) }
    @JvmField val scoredCount: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.scoredCount) }
    @JvmField val scoredLabel: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.scoredLabel) }
    @JvmField val divider: Lazy<View> = lazy { itemView.findViewById<View>(R.id.divider) }
}
