package tornezo.model

/**
 * Holds a championship map keyed by Int and the list of open valsavio.
 */
data class RunningValsavio(
    val championships: Map<Int, Championship>,
    val runningValsavio: List<OpenTornezo>
)
