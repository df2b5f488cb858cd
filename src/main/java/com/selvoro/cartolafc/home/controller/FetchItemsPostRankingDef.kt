/*
 * Suspends and returns the count from the controller's sponsor repository.
 */
package com.selvoro.cartolafc.home.controller

internal class FetchItemsPostRankingDef(private val controller: HomeController) {

    suspend operator fun invoke() = controller.sponsorRepository.count()

}
