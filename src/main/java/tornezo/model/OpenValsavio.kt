/*
 * Pairs an Int-keyed championship map with a list of OpenTornezo entries.
 */
package tornezo.model

data class OpenValsavio(val championships: Map<Int,Championship>, val openValsavio: List<OpenTornezo>)
