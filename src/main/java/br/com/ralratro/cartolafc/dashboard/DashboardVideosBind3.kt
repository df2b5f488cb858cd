/*
 * Forwards a (link, position) callback to onLinkClick with position first, if a callback exists.
 */
package br.com.ralratro.cartolafc.dashboard

internal class DashboardVideosBind3(private val holder: DashboardVideosComponentViewHolder) : (String, Int) -> Unit {
    override fun invoke(link: String, position: Int) {
        holder.callback?.onLinkClick(position, link)
    }
}
