/*
 * Relays a click to holder.callback.onMoreClick; nothing happens while callback is null.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

class NewsMoreClickAction(
    private val holder: DashboardGameOverNewsViewHolder
) : () -> Unit {

    override fun invoke() {
        holder.callback?.onMoreClick()
    }
}
