package com.selvoro.cartolafc.renmelio.controller

/**
 * Definition of the partial valuation request. Returns the result holding a map of athlete ids to
 * their partial valuation
 */
suspend fun RenmeLioController.athletePartialValorizationDef() = valuationRepository.getValuation()
