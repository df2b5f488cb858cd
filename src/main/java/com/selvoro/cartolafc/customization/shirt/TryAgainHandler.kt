/*
 * Retry action for the generic error dialog: in edition mode it repeats the save of the centered
 * shirt, otherwise it asks the controller whether the centered shirt's format and pattern allow
 * proceeding.
 */
package com.selvoro.cartolafc.customization.shirt

import com.selvoro.cartolafc.customization.shirt.shirt.presenter.ShirtViewModel
import com.selvoro.cartolafc.customization.type.Type

internal class TryAgainHandler(private val activity: ShirtActivity) : () -> Unit {
    override fun invoke() {
        if (activity.getActivityType() == Type.EDITION) {
            activity.saveSelectedShirt()
        } else {
            // With no centered position yet nothing is retried; the cast expects every adapter
            // item to be a ShirtViewModel.
            val selectedPosition = activity.scrollListener.lastCenterPosition
            if (selectedPosition != null) {
                val selectedShirt =
                    activity.adapter.items[selectedPosition] as ShirtViewModel
                val format = selectedShirt.format.id
                val pattern = selectedShirt.pattern.id

                activity.controller.checkAvailabilityToProceed(format, pattern)
            }
        }
    }
}
