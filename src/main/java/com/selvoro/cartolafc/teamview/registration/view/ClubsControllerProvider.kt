/*
 * Each invocation returns a new DefaultClubsController as the ClubsController, so no two calls
 * share an instance.
 */
package com.selvoro.cartolafc.teamview.registration.view

import clubs.DefaultClubsController
import com.selvoro.cartolafc.teamview.registration.clubs.controller.ClubsController

class ClubsControllerProvider() : Function0<ClubsController> {
    override fun invoke(): ClubsController {
        return DefaultClubsController()
    }
}
