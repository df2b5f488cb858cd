/*
 * Forwards a video tap to onVideoClick with 0 in the slot DashboardVideosBind2 fills with row;
 * position, link and video pass through.
 */
package br.com.ralratro.cartolafc.dashboard

import video.VideoData

internal class DashboardVideosBind11(private val holder: DashboardVideosComponentViewHolder) : (Int, String, VideoData?) -> Unit {
    override fun invoke(position: Int, link: String, video: VideoData?) {
        holder.callback?.onVideoClick(0, position, link, video)
    }
}
