package app.lineup.adapter

import app.substitutes.SubstitutePartialsViewModel

/**
 * Told when a substitute's partial-score row is tapped.
 */
interface PartialsClickTarget {
    fun onPartialsClick(item: SubstitutePartialsViewModel)
}
