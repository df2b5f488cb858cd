/*
 * Full head-to-head view combining metadata, the startRound to endRound span, both squads and the
 * result; @JvmField makes each property a public field for Java callers.
 */
package app.headtohead.db

data class HeadToHeadDetailsDTO(@JvmField val id: Int, @JvmField val title: String, @JvmField val description: String?, @JvmField val ownerTeamId: Int,
                                @JvmField val rule: Int, @JvmField val startRound: Int, @JvmField val endRound: Int, @JvmField val status: String,
                                @JvmField val type: String, @JvmField val createDate: String, @JvmField val partnerSquad: SquadDTO,
                                @JvmField val opponentSquad: SquadDTO, @JvmField val resultDTO: HeadToHeadResultDTO)
