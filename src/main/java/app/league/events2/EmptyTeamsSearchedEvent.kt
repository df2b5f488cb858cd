package app.league.events2

/**
 * Posted when a team search finds no team.
 */
class EmptyTeamsSearchedEvent
