package comparison

/**
 * A team's live score; once the market closes, also how many of its athletes took part.
 */
sealed class StatusViewModel(val score: String, val scoreColor: Int) {
    class ScoreStatus(score: String, scoreColor: Int) : StatusViewModel(score, scoreColor)

    class CountStatus(score: String, scoreColor: Int, val playersOut: String) : StatusViewModel(score, scoreColor)
}
