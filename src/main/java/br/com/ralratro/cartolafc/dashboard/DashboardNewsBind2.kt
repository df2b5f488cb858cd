/*
 * Adapts a (link, position) callback to onLinkClick, position first; nothing happens without a
 * listener.
 */
package br.com.ralratro.cartolafc.dashboard

internal class DashboardNewsBind2(private val holder: DashboardNewsComponentViewHolder) : (String, Int) -> Unit {
    override fun invoke(link: String, position: Int) {
        holder.listener?.onLinkClick(position, link)
    }
}
