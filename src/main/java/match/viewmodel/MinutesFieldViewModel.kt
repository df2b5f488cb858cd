/*
 * Pairs two TimerViewModel values, average time and last match, each with its own locker flag.
 */
package match.viewmodel

data class MinutesFieldViewModel(
    val averageMinutesTitle: String,
    val showAverageLocker: Boolean,
    val averageTime: TimerViewModel,
    val showLastMatchLocker: Boolean,
    val lastMatch: TimerViewModel,
)
