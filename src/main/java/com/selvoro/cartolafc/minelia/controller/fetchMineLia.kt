package com.selvoro.cartolafc.minelia.controller

/**
 * Pure delegation; errors and return type come straight from mineLiaRepository.
 */
internal suspend fun MineLiaController.fetchMineLia() = mineLiaRepository.fetchMineLia()
