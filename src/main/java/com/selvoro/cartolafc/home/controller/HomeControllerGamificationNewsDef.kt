/*
 * Reports whether the GAMIFICATION_NEWS dialog flag is set, by asking dialogFlagsInteractor.
 */
package com.selvoro.cartolafc.home.controller

import com.selvoro.cartolafc.dialog.flags.entity.FlagId

suspend fun HomeController.gamificationNewsDef(): Boolean {
    return dialogFlagsInteractor.isFlagSet(FlagId.GAMIFICATION_NEWS)
}
