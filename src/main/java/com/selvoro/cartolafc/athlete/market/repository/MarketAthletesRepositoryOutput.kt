/*
 * Holds the athletes of one match together with that response's clubs, statuses and positions,
 * each map keyed by the response's own string keys.
 */
package com.selvoro.cartolafc.athlete.market.repository

import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.dalsario.Status
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.position.Position

data class MarketAthletesRepositoryOutput(
    val athletes: List<Athlete>,
    val clubs: HashMap<String, Club>,
    val statusList: HashMap<String, Status>,
    val positionsList: HashMap<String, Position>
)
