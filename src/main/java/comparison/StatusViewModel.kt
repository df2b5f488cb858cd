package comparison

import androidx.annotation.ColorRes

/**
 * A team's live score; once the market closes, also how many of its athletes took part.
 */
sealed class StatusViewModel(val score: String, @ColorRes val scoreColor: Int) {

    /**
     * The header's label and the string shown for a balanced round; the presenter sets neither,
     * so the label is empty and the balanced-round line stays hidden.
     */
    open val title: String? = null
    open val balancedRoundDrawableRes: Int? = null

    class ScoreStatus(score: String, scoreColor: Int) : StatusViewModel(score, scoreColor)

    class CountStatus(score: String, scoreColor: Int, val playersOut: String) : StatusViewModel(score, scoreColor)
}
