package com.selvoro.cartolafc.dralelio.home.valsavio.controller

import com.selvoro.cartolafc.notification.analitycs.UAirshipLabel
import com.selvoro.cartolafc.dralelio.tornezo.repository.service.AlreadyStartedMatchException
import java.io.IOException

/**
 * Returns true only when isTornezoSaved returns without throwing.
 */
suspend fun ValsavioController.saveTornezoOption(
    tornezoId: Int,
    tornezoOptionId: Int,
    oldTornezoOptionId: Int?
): Boolean {
    return try {
        stringProvider.markSaving(tornezoId)
        errorMapper.markSaving(tornezoId)
        tornezoRepository.isTornezoSaved(tornezoId, tornezoOptionId)
        stringProvider.markSaved(tornezoId)
        errorMapper.markSaved(tornezoId)

        dispatcher.track(UAirshipLabel.TORNEZO_SAVED)

        true
    } catch (error: AlreadyStartedMatchException) {
        // A started match puts back the previous option, oldTornezoOptionId, which may be null. An
        // IOException clears the selection instead.
        stringProvider.restore(tornezoId)
        errorMapper.restore(tornezoId, oldTornezoOptionId)

        false
    } catch (error: IOException) {
        stringProvider.clear(tornezoId)
        errorMapper.clear(tornezoId)
        false
    }
}
