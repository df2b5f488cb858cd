/*
 * Groups an optional ranking, the team and the edit-button flag for the header.
 */
package team.viewmodel

data class HeaderViewModel(val ranking: RankingViewModel?,
                          val team: TeamViewModel,
                          val showEditButton: Boolean
)
