package com.selvoro.cartolafc.lineupview.tactics.view

/**
 * The tactic picker's state: the tactics, the list position of the chosen one and whether the
 * picker may be opened (progress is the picker's loading progress).
 */
data class TacticsViewModelState(
    val progress: Float,
    val selectedIndex: Int,
    val tactics: List<TacticViewModel>,
    val selected: Boolean
) {
    /** What the picker's row reads aloud: the chosen tactic. */
    val contentDescription: String
        get() = "Esquema tático ${tactics[selectedIndex].name}"
}
