/*
 * Relays a no-argument callback to onMoreClick; nothing happens when the holder has no callback.
 */
package br.com.ralratro.cartolafc.dashboard

internal class DashboardVideosBind4(private val holder: DashboardVideosComponentViewHolder) : () -> Unit {
    override fun invoke() {
        holder.callback?.onMoreClick()
    }
}
