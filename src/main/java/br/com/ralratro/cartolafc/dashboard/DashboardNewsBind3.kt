/*
 * Turns a link callback into onMoreClick, dropping the link; a null listener skips it.
 */
package br.com.ralratro.cartolafc.dashboard

internal class DashboardNewsBind3(private val holder: DashboardNewsComponentViewHolder) : (String) -> Unit {
    override fun invoke(link: String) {
        holder.listener?.onMoreClick()
    }
}
