package missiondetail

/**
 * The user's mission rewards as the rewards service answers them: how many the user holds.
 */
data class MissionDetail(val quantity: Int = 0)
