package app.league.events2

/**
 * Posted once a participant is removed from a league.
 */
class TeamBanishedEvent
