/*
 * Fills RecyclerView rows from the `items` list. Each bind writes the team and user names, toggles
 * the pro flag, loads the photo and crest with placeholders, and sets the ranking icon and laurels
 * tint. It also resets the checkbox to the item's state. The checkbox listener chains a per-row
 * listener built from the item, this adapter and the position with the shared `listener`. The
 * owner fills `items`, calls the notify methods and must assign `listener` before any row binds.
 */
package com.selvoro.cartolafc.downgrade.view.friends

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.selvoro.cartolafc.common.ImageLoader
import com.selvoro.cartolafc.extensions.load

class DowngradeFriendsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every bind, so it must be assigned before the first bind or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: DowngradeFriendsCallback
    /**
     * The owner mutates this list in place, so it must call a notify method afterwards for rows to
     * refresh.
     */
    val items = arrayListOf<DowngradeFriendViewModel>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val viewHolder = holder as DowngradeFriendsViewHolder
        val item = items[position]
        val selectionListener = listener
        val downgradeFriendCheckListener =
            DowngradeFriendCheckListener(item, this, position)

        viewHolder.apply {
            teamName.text = item.team.name
            playerName.text = item.team.userName

            proFlag.visibility = if (item.team.isPro) View.VISIBLE else View.GONE

            ImageLoader.downloadImage(item.team.userPhotoUrl, ContextCompat.getDrawable(playerPhoto.context, item.team.userPhotoPlaceholderResId), ImageLoader.circleTransform(), playerPhoto)

            crest.load(url = item.team.crestUrl, placeholderResId = item.team.crestPlaceholderResId)

            // A null icon maps to resource id 0, which leaves the view with no image.
            rankingIcon.setImageResource(item.ranking.iconResId ?: 0)

            // Color.parseColor throws IllegalArgumentException on an unrecognised string; with no
            // color the laurels turn INVISIBLE, which keeps their space in the layout.
            item.ranking.laurelsColor?.let { color ->
                laurels.apply {
                    setColorFilter(Color.parseColor(color))
                    visibility = View.VISIBLE
                }
            } ?: run {
                laurels.visibility = View.INVISIBLE
            }

            checkbox?.apply {
                // The recycled view's old listener is detached first, so setting isChecked below
                // cannot fire it with the previous row's item and position.
                setOnCheckedChangeListener(null)
                isChecked = item.isChecked
                setOnCheckedChangeListener(
                    DowngradeFriendCheckChainListener(
                        downgradeFriendCheckListener,
                        selectionListener,
                        item
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DowngradeFriendsViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_downgrade_friends, parent, false)
        )
    }
}
