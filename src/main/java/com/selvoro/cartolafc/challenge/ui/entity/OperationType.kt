/*
 * Enumerates operation kinds ADD, EDIT and INVITE, plus an UNKNOWN value.
 */
package com.selvoro.cartolafc.challenge.ui.entity

enum class OperationType {
    UNKNOWN,
    ADD,
    EDIT,
    INVITE;
}
