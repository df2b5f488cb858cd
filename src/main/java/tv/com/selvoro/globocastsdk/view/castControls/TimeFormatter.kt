package tv.com.selvoro.globocastsdk.view.castControls

/** Seconds as m:ss, or h:mm:ss from an hour on. */
object TimeFormatter {
    fun format(seconds: Float): String {
        val total = seconds.toLong().coerceAtLeast(0)
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val rest = total % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, rest) else "%d:%02d".format(minutes, rest)
    }
}
