package app.league.events2

/**
 * Posted when the selected teams could not be saved on disk.
 */
class TeamsLoadFailedEvent
