package events

/**
 * Posted once the scores of every athlete of the round are loaded.
 */
class AllAthletesScored
