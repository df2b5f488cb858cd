/*
 * Holds display strings for a club crest, its description, an athlete name, a valuation and a
 * round.
 */
package com.selvoro.cartolafc.zenvevex.view

data class MostValued(val clubCrest: String, val clubCrestDescription: String, val athleteName: String, val valuation: String, val round: String)
