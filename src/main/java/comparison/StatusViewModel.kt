package comparison

import androidx.annotation.ColorRes

/**
 * A team's score in the comparison header, coloured by its sign. With the market closed, the
 * count of athletes who played ("9/11") goes with it.
 */
sealed class StatusViewModel(val liveScore: String, @ColorRes val scoreColor: Int) {

    /**
     * The header's label and the string shown for a balanced round; the presenter sets neither,
     * so the label is empty and the balanced-round line stays hidden.
     */
    open val title: String? = null
    open val balancedRoundDrawableRes: Int? = null

    class ScoreStatus(liveScore: String, @ColorRes scoreColor: Int) : StatusViewModel(liveScore, scoreColor)

    class CountStatus(liveScore: String, @ColorRes scoreColor: Int, val playersOut: String) :
        StatusViewModel(liveScore, scoreColor)
}
