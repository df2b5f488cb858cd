package com.selvoro.cartolafc.league.lineup.repository

import com.selvoro.cartolafc.league.lineup.repository.service.LeagueLineUpService
import app.lineup4.LeagueLineUp

// Loads the line-ups of the given league from the service.
suspend fun fetchLeagueAthletes(service: LeagueLineUpService, leagueId: Int): List<LeagueLineUp> = service.fetchAthletes(leagueId)
