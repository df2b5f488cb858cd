/*
 * Sends a button press to holder.callback.onMoreClick; nothing is done when callback is null.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

class VideosMoreButtonAction(
    private val holder: DashboardGameOverVideosComponentViewHolder
) : () -> Unit {
    override fun invoke() {
        holder.callback?.onMoreClick()
    }

}
