/*
 * Challenge states: the same two as a squad, plus FINISHED.
 */
package com.selvoro.cartolafc.challenge.entity

enum class ChallengeStatusEnum {
    ACCEPTED,
    PENDING,
    FINISHED
}
