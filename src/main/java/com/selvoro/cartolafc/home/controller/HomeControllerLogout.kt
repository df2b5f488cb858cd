/*
 * Hands logout to the controller's home navigator and suspends until it returns.
 */
package com.selvoro.cartolafc.home.controller

internal class HomeControllerLogout(private val controller: HomeController) {

    suspend operator fun invoke() {
        controller.homeNavigator.logout()
    }

}
