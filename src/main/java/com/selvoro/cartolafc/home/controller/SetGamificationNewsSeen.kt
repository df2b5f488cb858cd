/*
 * Marks gamification news as seen by saving that flag through the controller's dialog flags
 * interactor.
 */
package com.selvoro.cartolafc.home.controller

import com.selvoro.cartolafc.dialog.flags.entity.FlagId

internal class SetGamificationNewsSeen(private val controller: HomeController) {

    suspend operator fun invoke() {
        controller.dialogFlagsInteractor.saveFlag(FlagId.GAMIFICATION_NEWS)
    }

}
