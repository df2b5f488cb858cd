/*
 * Contract for building the warning view model from a Regulation, used by showWarning.
 */
package com.selvoro.cartolafc.league.regulation.controller.presenter

import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.league.regulation.view.warning.RegulationWarningViewModel

interface RegulationWarningViewModelMapper {
    fun from(regulation: Regulation): RegulationWarningViewModel
}
