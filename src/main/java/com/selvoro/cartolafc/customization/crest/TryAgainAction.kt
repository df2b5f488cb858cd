package com.selvoro.cartolafc.customization.crest

import com.selvoro.cartolafc.customization.type.Type

/**
 * Retries the failed request for the current customization type.
 */
internal class TryAgainAction(private val activity: CrestActivity) : () -> Unit {

    override fun invoke() {
        // Creation and reactivation retry the availability check. Edition or a missing type
        // retries the save.
        when (activity.customizationType()) {
            Type.CREATION, Type.REACTIVATION -> activity.checkCrestAvailability()
            else -> activity.saveCrest()
        }
    }
}
