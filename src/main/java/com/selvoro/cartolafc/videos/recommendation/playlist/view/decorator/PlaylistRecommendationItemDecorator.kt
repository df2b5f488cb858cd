/*
 * Adds vertical spacing to list rows: every row gets the dimension as a bottom offset, and the
 * first row also gets it as a top offset.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view.decorator

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.videos.R

class PlaylistRecommendationItemDecorator: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed can yield NO_POSITION (-1), so it gets only the bottom offset.
        val position = parent.getChildAdapterPosition(view)
        if(position == 0) outRect.top = view.context.getItemSpacing()
        outRect.bottom = view.context.getItemSpacing()
    }

    private fun Context.getItemSpacing() =
            resources.getDimension(R.dimen.item_rounds_playlist_video_space_between).toInt()
}
