/*
 * Holds a map of Championship values keyed by Int next to a list of OpenTornezo entries.
 */
package app.tornezo

data class OpenValsavio(
    val championships: Map<Int, Championship>,
    val openValsavio: List<OpenTornezo>
)
