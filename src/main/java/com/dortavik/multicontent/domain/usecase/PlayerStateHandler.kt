package com.dortavik.multicontent.domain.usecase

import com.dortavik.multicontent.core.util.player.PlayerEvent

/**
 * Handles player state events (Started, Ended, etc.).
 *
 * On [PlayerEvent.Ended]/[PlayerEvent.Released] it clears the active flag of every item
 * and publishes the items again.
 * On [PlayerEvent.Started] it plays the item that follows the active one.
 */
internal class PlayerStateHandler(
    private val useCase: AutoPlayMulticontentUseCaseImpl
) {
    suspend operator fun invoke(state: PlayerEvent) {
        when (state) {
            is PlayerEvent.Ended, is PlayerEvent.Released -> {
                val items = useCase.items
                for ((_, item) in items) {
                    item.isActive = false
                }
                // Uninitialized is set first so the following Ready is emitted even if it equals
                // the current value over the same map.
                useCase.stateFlow.value = AutoPlayState.Uninitialized
                useCase.stateFlow.value = AutoPlayState.Ready(items)
            }
            is PlayerEvent.Started -> {
                // first marks that an active item was just seen. The next inactive item is then
                // played and the marker resets.
                var firstElement = Pair(false, 0L)
                // The loop runs over a copy, so playItem may change useCase.items without
                // disturbing iteration.
                val items = useCase.items.toMutableMap()
                for ((_, item) in items) {
                    if (item.isActive) {
                        firstElement = Pair(true, item.content.id)
                    } else {
                        if (firstElement.first) {
                            // Only the first inactive item after each active one is played. With
                            // no active item, nothing plays.
                            useCase.playItem(null, item.content.id)
                            firstElement = Pair(false, 0L)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
