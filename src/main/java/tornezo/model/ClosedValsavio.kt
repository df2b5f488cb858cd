/*
 * Pairs an Int-keyed championship map with a list of ClosedTornezo entries.
 */
package tornezo.model

data class ClosedValsavio(val championships: Map<Int, Championship>, val closedValsavio: List<ClosedTornezo>)
