/*
 * Holds display strings for a club crest, its description, an athlete name and a times value.
 */
package com.selvoro.cartolafc.zenvevex.view

data class MisaRio(val clubCrest: String, val clubCrestDescription: String, val athleteName: String, val times: String)
