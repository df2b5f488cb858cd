/*
 * Lists the states a Match can report through its status field.
 */
package com.selvoro.cartolafc.matches.matches.repository

enum class MatchStatus {
    FINISHED,
    RUNNING,
    CREATED,
    UNKNOW,
}
