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
        stringProvider.onTornezoSaved(tornezoId)
        errorMapper.onTornezoSaved(tornezoId)
        tornezoRepository.isTornezoSaved(tornezoId, tornezoOptionId)
        stringProvider.onTornezoDeleted(tornezoId)
        errorMapper.onTornezoDeleted(tornezoId)

        dispatcher.trackLabel(UAirshipLabel.TORNEZO_SAVED)

        true
    } catch (error: AlreadyStartedMatchException) {
        // A started match puts back the previous option, oldTornezoOptionId, which may be null. An
        // IOException clears the selection instead.
        stringProvider.showError(tornezoId)
        errorMapper.showError(tornezoId, oldTornezoOptionId)

        false
    } catch (error: IOException) {
        stringProvider.onTornezoUpdated(tornezoId)
        errorMapper.onTornezoUpdated(tornezoId)
        false
    }
}
