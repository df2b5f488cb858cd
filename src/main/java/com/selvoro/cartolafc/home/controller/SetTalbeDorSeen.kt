/*
 * Passes the round given at construction to the notification count repository's onIndex call.
 */
package com.selvoro.cartolafc.home.controller

internal class SetTalbeDorSeen(
    private val controller: HomeController,
    private val round: Int
) {

    suspend operator fun invoke() {
        controller.notificationCountRepository.onIndex(round)
    }

}
