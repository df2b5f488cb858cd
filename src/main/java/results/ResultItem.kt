package results

/**
 * One challenge card of the results pager: the challenger's row on top, the opponent's below.
 */
data class ResultItem(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val value: String,
    @JvmField val score: String,
    @JvmField val showImage: Boolean,
    @JvmField val topAlpha: Float,
    @JvmField val bottomAlpha: Float,
    @JvmField val placeholderColor: Int?,
    @JvmField val topHighlighted: Boolean,
    @JvmField val topIconUrl: String?,
    @JvmField val topLabel: String?,
    @JvmField val topArrowUrl: String?,
    @JvmField val topValue: String?,
    @JvmField val bottomHighlighted: Boolean,
    @JvmField val bottomIconUrl: String?,
    @JvmField val bottomLabel: String?,
    @JvmField val bottomArrowUrl: String?,
    @JvmField val bottomValue: String?,
    @JvmField val badge: Int
)
