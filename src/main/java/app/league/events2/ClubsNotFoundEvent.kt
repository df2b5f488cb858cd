package app.league.events2

/**
 * Posted when the clubs request brings no club list, so the club screens show their "no clubs"
 * error.
 */
class ClubsNotFoundEvent
