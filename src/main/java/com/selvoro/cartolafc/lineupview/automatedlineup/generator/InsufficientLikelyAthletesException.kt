/*
 * Thrown when a position has fewer likely athletes than the tactic requires.
 */
package com.selvoro.cartolafc.lineupview.automatedlineup.generator

class InsufficientLikelyAthletesException : Exception()
