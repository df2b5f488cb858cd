/*
 * Forwards a no-argument click to holder.callback.onClick, doing nothing while callback is null.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

class FieldTornezoClickAction(
    private val holder: DashboardGameOverFieldTornezoViewHolder
) : () -> Unit {
    override fun invoke() {
        holder.callback?.onClick()
    }
}
