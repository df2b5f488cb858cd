/*
 * Stores an editable head-to-head setup with its rule, title, owner, partner and opponent team ID
 * lists, and per-team status codes; two derived lists drop the owner or the opponent leader.
 */
package app.team

data class HeadToHeadEntity(
    val id: Int,
    var rule: Int,
    var title: String,
    var ownerTeamId: Int,
    var description: String?,
    var partnersTeamIds: MutableList<Int>?,
    var opponentLeaderId: Int?,
    var opponentsTeamIds: MutableList<Int>?,
    val createDate: String?,
    val teamStatus: Map<Int, String>
) {
    fun isTeamActive(teamId: Int): Boolean {
        // A team absent from the map counts as inactive, as does any code other than "A".
        return this.teamStatus[teamId] == "A"
    }

    val opponentsWithoutLeader: MutableList<Int>?
        get() {
            // A null list yields null rather than an empty list, and each read builds a new list.
            val opponentsTeamIds = this.opponentsTeamIds ?: return null
            val opponentsWithoutLeader = mutableListOf<Int>()
            opponentsTeamIds.forEach {
                // Every match of the leader's ID is removed, so opponents [3, 5, 7] with leader 5
                // give [3, 7].
                if (this.opponentLeaderId == null || it != this.opponentLeaderId) {
                    opponentsWithoutLeader.add(it)
                }
            }
            return opponentsWithoutLeader
        }
    val partnersWithoutOwner: MutableList<Int>?
        get() {
            val partnersTeamIds = this.partnersTeamIds ?: return null
            val partnerWithoutOwner = mutableListOf<Int>()
            partnersTeamIds.forEach {
                if (it != this.ownerTeamId) {
                    partnerWithoutOwner.add(it)
                }
            }
            return partnerWithoutOwner
        }
}
