package com.selvoro.cartolafc.gamification.domain.award.repository

/**
 * Gives a suspend function that throws NullPointerException whenever it is called.
 */
internal fun AwardRepositoryImpl.get(): suspend () -> Map<Int, Any> = { throw NullPointerException() }
