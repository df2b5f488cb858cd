package events

/**
 * Posted when a league has no pending invitations.
 */
class LeagueInvitesEmptyState
