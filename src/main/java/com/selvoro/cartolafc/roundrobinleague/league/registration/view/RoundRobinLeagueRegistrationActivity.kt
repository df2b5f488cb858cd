package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.activity.ComponentActivity

/**
 * Creation and edition of a round-robin league (TYPE_EXTRA, LEAGUE_SLUG_EXTRA, LEAGUE_SLUG_ID).
 * Its body (RoundRobinLeagueRegistrationContent and the state holders the files beside it read)
 * is not joined yet: the screen opens empty.
 */
class RoundRobinLeagueRegistrationActivity : ComponentActivity()
