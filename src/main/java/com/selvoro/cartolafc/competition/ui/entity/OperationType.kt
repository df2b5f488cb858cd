/*
 * Names the operations ADD, EDIT and INVITE, plus UNKNOWN.
 */
package com.selvoro.cartolafc.competition.ui.entity

enum class OperationType {
    UNKNOWN, ADD, EDIT, INVITE
}
