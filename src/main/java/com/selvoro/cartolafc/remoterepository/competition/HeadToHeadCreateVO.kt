/*
 * Creation payload whose property names serialize directly as JSON keys, since no @Json mappings
 * exist.
 */
package com.selvoro.cartolafc.remoterepository.competition

data class HeadToHeadCreateVO(
  val regra: Int,
  val titulo: String,
  val descricao: String?,
  val times_parceiros: List<Int>,
  val lider_adversario: Int
)
