/*
 * Forwards a play request to callback.onVideoPlay, swapping argument order to position then id;
 * no-op while callback is null.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

class VideoPlayAction(
    private val holder: DashboardGameOverVideosComponentViewHolder
) : (String, Int) -> Unit {
    override fun invoke(id: String, position: Int) {
        holder.callback?.onVideoPlay(position, id)
    }
}
