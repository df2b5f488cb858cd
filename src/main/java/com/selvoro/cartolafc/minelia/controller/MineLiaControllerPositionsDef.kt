package com.selvoro.cartolafc.minelia.controller

/**
 * Returns the positions
 */
private suspend fun MineLiaController.positionsDef() = positionRepository.getPositions()
