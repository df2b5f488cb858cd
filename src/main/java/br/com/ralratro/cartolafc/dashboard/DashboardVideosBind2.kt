/*
 * Forwards a video tap to onVideoClick, moving row ahead of position; the video data may be null.
 */
package br.com.ralratro.cartolafc.dashboard

import video.VideoData

internal class DashboardVideosBind2(private val holder: DashboardVideosComponentViewHolder) : (Int, Int, String, VideoData?) -> Unit {
    override fun invoke(position: Int, row: Int, link: String, video: VideoData?) {
        holder.callback?.onVideoClick(row, position, link, video)
    }
}
