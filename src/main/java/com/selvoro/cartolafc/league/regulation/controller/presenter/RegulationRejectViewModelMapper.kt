/*
 * Contract for building the reject alert view model from a Regulation, called before that alert is
 * shown.
 */
package com.selvoro.cartolafc.league.regulation.controller.presenter

import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel

interface RegulationRejectViewModelMapper {

    fun from(regulation: Regulation): RegulationRejectViewModel
}
