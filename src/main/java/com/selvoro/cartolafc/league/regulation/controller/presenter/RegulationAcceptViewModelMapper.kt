/*
 * Contract for turning a Regulation into the view model shown by the accept alert and the welcome
 * screen.
 */
package com.selvoro.cartolafc.league.regulation.controller.presenter

import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptViewModel

interface RegulationAcceptViewModelMapper {

    fun from(regulation: Regulation): RegulationAcceptViewModel
}
