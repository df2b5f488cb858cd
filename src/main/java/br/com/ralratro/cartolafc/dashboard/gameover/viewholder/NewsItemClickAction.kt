/*
 * Passes a clicked news URL to holder.callback.onNewsClick, dropping the position; no-op while
 * callback is null.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

class NewsItemClickAction(
    private val holder: DashboardGameOverNewsViewHolder
) : (String, Int) -> Unit {

    override fun invoke(url: String, position: Int) {
        holder.callback?.onNewsClick(url)
    }
}
