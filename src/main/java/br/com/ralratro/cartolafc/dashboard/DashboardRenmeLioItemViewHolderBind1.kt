/*
 * A callback that passes the expanded flag to the holder's renmeLioView and skips the call when
 * that view is null.
 */
package br.com.ralratro.cartolafc.dashboard

internal class DashboardRenmeLioItemViewHolderBind1(private val holder: DashboardRenmeLioItemViewHolder) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        holder.renmeLioView?.setExpanded(expanded)
    }
}
