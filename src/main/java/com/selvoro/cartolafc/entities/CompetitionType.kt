/*
 * Names three competition kinds, declared Serializable for Java serialization.
 */
package com.selvoro.cartolafc.entities

import java.io.Serializable

enum class CompetitionType : Serializable {
    CLASSIC_LEAGUE,
    KNOCKOUT_LEAGUE,
    HEAD_TO_HEAD
}
