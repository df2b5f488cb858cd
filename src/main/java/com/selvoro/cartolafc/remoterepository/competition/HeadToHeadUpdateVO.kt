/*
 * Update request body; lacking @Json, its property names serve as JSON keys.
 */
package com.selvoro.cartolafc.remoterepository.competition

data class HeadToHeadUpdateVO(val regra: Int, val titulo: String, val descricao: String?)
