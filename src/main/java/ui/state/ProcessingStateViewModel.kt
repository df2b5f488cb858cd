/*
 * Pairs a ProcessingState step with start and end patrimony and progress values.
 */
package ui.state

data class ProcessingStateViewModel(
    val patrimonyFrom: Double,
    val patrimonyTo: Double,
    val progressFrom: Float,
    val progressTo: Float,
    val step: ProcessingState
)
