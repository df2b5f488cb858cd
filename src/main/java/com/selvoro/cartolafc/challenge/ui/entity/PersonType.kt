/*
 * Enumerates person kinds FRIEND and OPPONENT, plus an UNKNOWN value.
 */
package com.selvoro.cartolafc.challenge.ui.entity

enum class PersonType {
    UNKNOWN,
    FRIEND,
    OPPONENT
}
