/*
 * Holds progress against a total that defaults to 90, with minutes text and optional additional
 * time.
 */
package match.viewmodel

data class TimerViewModel(
    val currentProgress: Int,
    val totalProgress: Int = 90,
    val minutes: String,
    val additionalTime: String?,
)
