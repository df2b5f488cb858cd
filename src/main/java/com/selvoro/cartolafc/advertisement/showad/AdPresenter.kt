package com.selvoro.cartolafc.advertisement.showad

/**
 * Implementations are invoked from a background IO coroutine and must switch threads for UI work.
 */
interface AdPresenter {
    fun presentAd()
}
