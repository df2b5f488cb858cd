/*
 * Runs a patrimony reset on the controller: it starts the lineup and market-status fetches, saves
 * the reset, removes the team's lineup, then reports the lineup patrimony and the initial
 * cartoleta amount to the progress listener.
 */
package com.selvoro.cartolafc.reset.processing.controller

import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope

import java.io.IOException

/** What processReset() launches in the controller's scope. */
fun launchProcessReset(controller: PatrimonyResetProcessingController) = controller.launchInScope { controller.runProcessReset() }

internal suspend fun PatrimonyResetProcessingController.runProcessReset() {
        try {
            // Both fetches start before the save and are awaited only after it, so they can
            // overlap with it.
            val deferredLineUp = asyncInScope {
                lineUpRepository.getLineUp()
            }
            val deferredMarketStatus = asyncInScope {
                marketStatusRepository.getFullStatus()
            }

            analytics.hideError()
            resourceProvider.show()

            resetRepository.save()
            val lineUp = deferredLineUp.await().data
            lineUpRepository.execute()
            val team = lineUp.team
            // A lineup without a team skips the removal but still reports progress.
            if (team != null) {
                lineUpRepository.removeLineUp(team.id)
            }
            val data = deferredMarketStatus.await().data
            val patrimony = data.initialCartoletaAmount
            progressListener.onProgress(lineUp.patrimony, patrimony)
        } catch (e: IOException) {
            // Only IOException is caught; other exceptions propagate after the finally block runs.
            analytics.presentError(e)
        } finally {
            // Runs on success and on any failure, so every show() above is paired with a hide().
            resourceProvider.hide()
        }
    }
