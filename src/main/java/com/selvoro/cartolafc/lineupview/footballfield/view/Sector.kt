package com.selvoro.cartolafc.lineupview.footballfield.view

/**
 * # Sector
 * Used to define the field main sectors for positions.
 */
internal enum class Sector {
    /**
     * Declaration order fixes each ordinal and the order of values(), so reordering changes both.
     */
    ATTACK,
    MID,
    DEFENSE,
    GOAL,
    SIDE
}
