/*
 * Read-only status record of id and name; equality and hashing use both.
 */
package com.selvoro.cartolafc.team.lineup.entity

data class Status(val id: Int,
                  val name: String)
