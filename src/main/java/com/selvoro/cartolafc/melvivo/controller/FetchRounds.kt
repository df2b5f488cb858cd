package com.selvoro.cartolafc.melvivo.controller

internal suspend fun AthleteController.fetchRounds() = roundRepository.getAll()
