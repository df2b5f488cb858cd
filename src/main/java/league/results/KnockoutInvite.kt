/*
 * Pairs a Team with a message id and a date kept as plain text.
 */
package league.results

data class KnockoutInvite(val messageId: Int, val date: String, val team: Team)
