package app.team

/**
 * One athlete's scout counts. AthleteMapper passes the eighteen counts by position, so the order
 * here is the one its call gives.
 */
data class ScoutData(
    val goal: Int,
    val assistance: Int,
    val crossbarFinalizing: Int,
    val defendedFinalizing: Int,
    val wrongFinalizing: Int,
    val sufferedFoul: Int,
    val missedPenalty: Int,
    val clubVictory: Int,
    val impediment: Int,
    val goalDifference: Int,
    val penaltyDefended: Int,
    val toughDefense: Int,
    val steal: Int,
    val ownGoal: Int,
    val redCard: Int,
    val yellowCard: Int,
    val sufferedGoal: Int,
    val misconduct: Int
)
