/*
 * Opens the URL from the accept alert; value must be a non-null RegulationAcceptViewModel, or the
 * cast in invoke throws.
 */
package com.selvoro.cartolafc.home

import com.selvoro.cartolafc.home.regulation.view.alert.accept.RegulationAcceptViewModel

class HandleRegulationAcceptOpen(private val activity: HomeActivity, private val value: Any?) : () -> Unit {
    override fun invoke() {
        val regulationAcceptViewModel = value as RegulationAcceptViewModel
        activity.navigator.openUrl(activity, regulationAcceptViewModel.url)
    }
}
