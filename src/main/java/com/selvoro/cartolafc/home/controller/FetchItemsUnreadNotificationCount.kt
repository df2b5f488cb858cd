/*
 * Returns the error value held in the controller's fallback data.
 */
package com.selvoro.cartolafc.home.controller

internal class FetchItemsUnreadNotificationCount(private val controller: HomeController) {

    suspend operator fun invoke() = controller.fallbackData.error
}
