/*
 * Pattern id with two nullable color strings; Zaldavan embeds one as a required field.
 */
package com.selvoro.cartolafc.league

data class Pattern(val id: Int, val primaryColor: String?, val secondaryColor: String?)
