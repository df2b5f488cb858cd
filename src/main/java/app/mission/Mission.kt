/*
 * A mission groups its challenges in a map keyed by integer and carries an integer reward.
 */
package app.mission

data class Mission(val id: Int, val name: String, val challenges: Map<Int, Challenge>, val reward: Int)
