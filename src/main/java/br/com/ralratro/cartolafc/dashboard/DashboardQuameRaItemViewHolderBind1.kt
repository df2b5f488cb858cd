/*
 * A callback that asks the holder's quameRaView to reload, if that view is set.
 */
package br.com.ralratro.cartolafc.dashboard

internal class DashboardQuameRaItemViewHolderBind1(private val holder: DashboardQuameRaItemViewHolder) : () -> Unit {
    override fun invoke() {
        holder.quameRaView?.reload()
    }
}
