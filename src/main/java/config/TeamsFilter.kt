package config

/**
 * The friends search's filter: the search controller is given one and keeps it, and reads nothing
 * from it, so it holds no settings.
 */
class TeamsFilter
