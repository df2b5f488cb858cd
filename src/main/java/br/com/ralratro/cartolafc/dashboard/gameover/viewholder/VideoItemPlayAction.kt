/*
 * Plays the VideoItem captured at construction through callback.onVideoPlay with position 0,
 * ignoring the title; a null id or callback skips the call.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

import com.selvoro.cartolafc.dashboard.view.VideoItem

class VideoItemPlayAction(
    private val video: VideoItem,
    private val holder: DashboardGameOverVideosComponentViewHolder
) : (String) -> Unit {
    override fun invoke(title: String) {
        video.id?.let {
            holder.callback?.onVideoPlay(0, it)
        }
    }
}
