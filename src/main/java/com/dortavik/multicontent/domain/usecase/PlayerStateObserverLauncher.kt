package com.dortavik.multicontent.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the player's state flow and hands every event to [PlayerStateHandler].
 */
internal class PlayerStateObserverLauncher(
    private val useCase: AutoPlayMulticontentUseCaseImpl
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A newer state cancels a handler still running for an older one. With no player manager,
        // this returns at once.
        useCase.playerManagerInternal?.state?.collectLatest { state ->
            PlayerStateHandler(useCase)(state)
        }
    }
}
