package app.league.events2

/**
 * Posted when the sponsors request brings no editorial list, so the sponsor screens show their
 * "no sponsors" error.
 */
class SponsorsNotFoundEvent
