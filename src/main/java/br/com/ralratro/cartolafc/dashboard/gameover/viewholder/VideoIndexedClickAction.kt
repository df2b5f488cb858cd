/*
 * Relays a video click to callback.onVideoClick, reordering indexes so videoPosition comes first
 * and position second; ignored while callback is null.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

import media.VideoData

class VideoIndexedClickAction(
    private val holder: DashboardGameOverVideosComponentViewHolder
) : (Int, Int, String, VideoData?) -> Unit {
    override fun invoke(position: Int, videoPosition: Int, id: String, video: VideoData?) {
        holder.callback?.onVideoClick(videoPosition, position, id, video)
    }
}
