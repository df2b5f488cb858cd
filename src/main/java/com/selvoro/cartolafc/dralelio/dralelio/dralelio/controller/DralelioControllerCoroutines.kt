package com.selvoro.cartolafc.dralelio.dralelio.dralelio.controller

import com.selvoro.cartolafc.dralelio.dralelio.repository.exception.DralelioParticipationException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The bodies of DralelioController's coroutines. The requests run on the IO dispatcher and the
 * presenters, which hold LiveData, are told on the main thread. Only IOException is presented;
 * the loading is hidden on every path.
 */
internal suspend fun DralelioController.runFetchItems(slug: String) = withContext(Dispatchers.Main) {
    try {
        userStore.hideError()
        preferences.show()
        val dralelio = withContext(Dispatchers.IO) { repository.getDralelioBySlug(slug) }
        val config = withContext(Dispatchers.IO) { repository.getDralelioConfig() }
        if (dralelio != null && config != null) {
            // The championship needs the dralelio's championshipId; the user's own taldavia count
            // against the participation limit.
            val championship = withContext(Dispatchers.IO) { settingsStore.fetchItem(dralelio.championshipId) }
            val user = withContext(Dispatchers.IO) { remote.getUserValsavio() }
            val taldavia = withContext(Dispatchers.IO) { repository.getTaldavia() }
            dataCallback.updateData(championship, config, dralelio, user, taldavia)
            resultCallback.updateDralelio(user, dralelio)
            navigator.update(dralelio.id, user, dralelio.owner, dralelio.participants, dralelio.name, dralelio.isFinished)
        }
    } catch (e: IOException) {
        userStore.presentError(e)
    } finally {
        preferences.hide()
    }
}

/**
 * Resolves to whether the user has a tornezo nickname, or to true when the request failed and the
 * error is shown instead.
 */
internal suspend fun DralelioController.runFetchUser(): Boolean = withContext(Dispatchers.Main) {
    try {
        userStore.hideError()
        preferences.show()
        withContext(Dispatchers.IO) { remote.getUserValsavio() }.isActive
    } catch (e: IOException) {
        userStore.presentError(e)
        true
    } finally {
        preferences.hide()
    }
}

internal suspend fun DralelioController.runLeave(id: Int): Boolean = withContext(Dispatchers.Main) {
    try {
        preferences.show()
        withContext(Dispatchers.IO) { repository.exitDralelio(id) }
    } catch (e: IOException) {
        userStore.presentError(e)
        false
    } finally {
        preferences.hide()
    }
}

/**
 * A refused participation (the dralelio is full, or the user is over the limit) is a message; other
 * failures are the error screen.
 */
internal suspend fun DralelioController.runParticipate(id: Int): Boolean = withContext(Dispatchers.Main) {
    try {
        preferences.show()
        withContext(Dispatchers.IO) { repository.participateInDralelio(id) }
    } catch (e: DralelioParticipationException) {
        analytics.showError(e.errorMessage)
        false
    } catch (e: IOException) {
        userStore.presentError(e)
        false
    } finally {
        preferences.hide()
    }
}
