/*
 * Suspends and returns the count read from notificationCountRepository, unchanged.
 */
package com.selvoro.cartolafc.home.controller

suspend fun HomeController.aceLastRoundSeenDef(): Int {
    return notificationCountRepository.getCount()
}
