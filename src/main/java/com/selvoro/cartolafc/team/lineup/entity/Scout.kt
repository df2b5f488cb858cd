/*
 * Counts one player's scouted events, grouped as attack and defend, with every count defaulting to
 * zero so callers pass only the events that happened; the companion object holds a Float point
 * value named after each event.
 */
package com.selvoro.cartolafc.team.lineup.entity

/**
 * goal is the only var, so it alone can change after construction; other fields stay fixed, and
 * copy() builds altered versions.
 */
data class Scout(
    // ATTACK
    var goal: Int = 0,
    val assistance: Int = 0,
    val crossbarFinalizing: Int = 0, // finalizacao trave
    val defendedFinalizing: Int = 0, // finalizacao defendida
    val wrongFinalizing: Int = 0, // finalizacao para fora da meta

    val sufferedFoul: Int = 0, // falta sofrida
    val missedPenalty: Int = 0, // penalti perdido

    val impediment: Int = 0, // impedimento
    val misplacedPass: Int = 0, // passe errado

    // DEFEND
    val goalDifference: Int = 0,
    val penaltyDefended: Int = 0, // pênalti defendido

    val toughDefense: Int = 0,
    val steal: Int = 0,

    val ownGoal: Int = 0, // gol contra
    val redCard: Int = 0, // cartão vermelho
    val yellowCard: Int = 0, // cartão amarelo
    val sufferedGoal: Int = 0,
    val misconduct: Int = 0

) {
    /**
     * Values are compile-time Float constants: attack gains run from 0.5 to 8.0, defend gains from
     * 1.0 to 7.0, and penalties from -0.1 to -5.0.
     */
    companion object {
        const val ATTACK_GOAL_VALUE = 8.0f
        const val ATTACK_ASSISTANCE_VALUE = 5.0f
        const val ATTACK_CROSSBAR_FINALIZING_VALUE = 3.0f
        const val ATTACK_DEFENDED_FINALIZING_VALUE = 1.2f
        const val ATTACK_WRONG_FINALIZING_VALUE = 0.8f
        const val ATTACK_SUFFERED_FOUL_VALUE = 0.5f
        const val ATTACK_MISSED_PENALTY_VALUE = -4.0f
        const val ATTACK_IMPEDIMENT_VALUE = -0.5f
        const val ATTACK_MISPLACED_PASSED_VALUE = -0.1f

        const val DEFEND_GOAL_DIFFERENCE_VALUE = 5.0f
        const val DEFEND_PENALTY_DEFENDED_VALUE = 7.0f
        const val DEFEND_TOUGH_DEFENSE_VALUE = 4.0f
        const val DEFEND_STEAL_VALUE = 1.0f

        const val DEFEND_OWN_GOAL_VALUE = -5.0f
        const val DEFEND_RED_CARD_VALUE = -5.0f
        const val DEFEND_YELLOW_CARD_VALUE = -2.0f
        const val DEFEND_SUFFERED_GOAL_VALUE = -2.0f
        const val DEFEND_MISCONDUCT_VALUE = -0.5f
    }
}
