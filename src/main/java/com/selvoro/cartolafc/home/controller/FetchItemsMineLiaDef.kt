/*
 * Suspends and returns the current page from the controller's gamification repository.
 */
package com.selvoro.cartolafc.home.controller

internal class FetchItemsMineLiaDef(private val controller: HomeController) {

    suspend operator fun invoke() = controller.gamificationRepository.currentPage()

}
