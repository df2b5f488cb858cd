/*
 * Club record holding id, name, abreviation, position and a ShieldEntity; no field is nullable.
 */
package com.selvoro.domain

data class ClubEntity(
  val id: Int,
  val name: String,
  val abreviation: String,
  val position: Int,
  val shield: ShieldEntity
)
