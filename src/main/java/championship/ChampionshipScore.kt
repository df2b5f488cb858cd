package championship

/**
 * The signed-in user's tornezo statistics in one championship: points, guesses made, guesses
 * open in the championship and correct guesses.
 */
data class ChampionshipScore(
    val championshipId: Int,
    val score: Int,
    val valsavioMade: Int,
    val valsavioTotal: Int,
    val valsavioCorrect: Int
)
