/*
 * Enumerates knockout bracket rounds, first round to final, plus OTHER.
 */
package com.selvoro.cartolafc.league.myleagues.repository.model

/**
 * Mata mata phases
 */
enum class KnockoutPhase {
    FIRST_ROUND,
    EIGHTH_FINALS,
    QUARTER_FINALS,
    SEMI_FINAL,
    FINAL,
    OTHER
}
