/*
 * Ignores the link it receives and sends the captured VideoItem's url to onLinkClick at position
 * 0, only when url is non-null.
 */
package br.com.ralratro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.view.VideoItem

internal class DashboardVideosBind12(private val holder: DashboardVideosComponentViewHolder,private val video: VideoItem) : (String) -> Unit {
    override fun invoke(link: String) {
        video.url?.let {url -> holder.callback?.onLinkClick(0,url) }
    }
}
