/*
 * Reports whether the ONBOARDING_NEWS dialog flag is set, by asking dialogFlagsInteractor.
 */
package com.selvoro.cartolafc.home.controller

import com.selvoro.cartolafc.dialog.flags.entity.FlagId

suspend fun HomeController.newsDef(): Boolean {
    return dialogFlagsInteractor.isFlagSet(FlagId.ONBOARDING_NEWS)
}
