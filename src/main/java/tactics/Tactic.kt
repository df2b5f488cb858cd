/*
 * Holds a tactic id and name with a nullable list of Int pairs.
 */
package tactics

data class Tactic(val id: Int, val name: String, val quantitiesByPosition: List<Pair<Int, Int>>?)
