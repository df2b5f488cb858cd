/*
 * Adapts a (link, position) callback to the holder listener's onItemClick, passing position first;
 * no listener, no call.
 */
package br.com.ralratro.cartolafc.dashboard

internal class DashboardSelvoVelBind1(private val holder: DashboardSelvoVelComponentViewHolder) : (String, Int) -> Unit {
    override fun invoke(link: String, position: Int) {
        holder.listener?.onItemClick(position, link)
    }
}
