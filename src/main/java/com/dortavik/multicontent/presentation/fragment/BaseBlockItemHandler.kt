/*
 * Routes an item tap either to the top player or to the fragment listener, depending on the
 * autoplay setting and the player's state.
 */
package com.dortavik.multicontent.presentation.fragment

import androidx.core.view.isVisible

import com.dortavik.multicontent.core.util.player.PlayerEvent

internal class BaseBlockItemHandler(
    private val fragment: MultiContentFragment
) : (Long, String) -> Unit{
    override fun invoke(id: Long, link: String) {
        val binding = fragment.binding
        val hasPlayer = binding?.playerContainer?.isVisible == true
        // All four conditions must hold; for example, a visible player that has Finished sends the
        // tap to onItemClick instead.
        if (fragment.autoPlayOnTopEnabled && fragment.viewModel.playerStateView.value !is PlayerEvent.Stopped && fragment.viewModel.playerStateView.value !is PlayerEvent.Finished && hasPlayer) {
            fragment.viewModel.playerManager.play(null, id)
        } else{
            // Fails when the view model has not been initialized yet
            fragment.viewModel
            fragment.listener.onItemClick(id)
        }
    }
}
