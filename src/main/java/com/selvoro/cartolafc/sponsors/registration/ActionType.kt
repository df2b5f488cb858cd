/*
 * Names the three kinds of registration action the code distinguishes.
 */
package com.selvoro.cartolafc.sponsors.registration

enum class ActionType {
    CREATION, REACTIVATION, EDITION
}
