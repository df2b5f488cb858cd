package app.league.events2

/**
 * Posted once the selected teams are saved on disk.
 */
class TeamsSavedEvent
