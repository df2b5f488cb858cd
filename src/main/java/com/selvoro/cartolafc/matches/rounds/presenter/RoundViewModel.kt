/*
 * Immutable display data for one round, Serializable so it can be stored in a Bundle.
 */
package com.selvoro.cartolafc.matches.rounds.presenter

import java.io.Serializable

data class RoundViewModel(
        val id: Int,
        val number: String,
        val type: Type,
        val isChecked: Boolean
) : Serializable
