package com.selvoro.cartolafc.lineupview.tactics.view

/** One tactic of the line-up's tactic picker, with the count of players in each line of the field. */
data class TacticViewModel(
    val id: Int,
    val name: String,
    val defenders: Int = 0,
    val midfielders: Int = 0,
    val forwards: Int = 0
)
