/*
 * Adapts a video click to callback.onVideoClick, always sending 0 as the first argument; skipped
 * when callback is null.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

import media.VideoData

class VideoClickAction(
    private val holder: DashboardGameOverVideosComponentViewHolder
) : (Int, String, VideoData?) -> Unit {
    override fun invoke(position: Int, id: String, video: VideoData?) {
        holder.callback?.onVideoClick(0, position, id, video)
    }
}
