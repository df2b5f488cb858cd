/*
 * Names whether a person is a FRIEND or OPPONENT, or UNKNOWN.
 */
package com.selvoro.cartolafc.competition.ui.entity

enum class PersonType {
    UNKNOWN, FRIEND, OPPONENT
}
