package com.selvoro.cartolafc.tornezo.hunchcenter.controller

import java.io.IOException

/**
 * Returns false after presenting an IOException; other exceptions propagate, and progress is still
 * hidden.
 */
suspend fun TornezoCenterController.fetchItems(): Boolean {
    return try {
        progress.show()
        errorPresenter.hideError()
        val user = serviceHolder.get()
        user.hasValsavio
    } catch (e: IOException) {
        errorPresenter.presentError(e)
        false
    } finally {
        progress.hide()
    }
}
