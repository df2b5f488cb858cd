/*
 * Holds an athlete's id, nickname and position for transaction entries.
 */
package com.selvoro.cartolafc.transactionhistory

data class Athlete2 (
    val id : Int,
    val nickname: String,
    val position: String
) {
    /**
     * Output is labelled Athlete, not the class name.
     */
    override fun toString(): String = "Athlete(id=$id, nickname=$nickname, position=$position)"
}
