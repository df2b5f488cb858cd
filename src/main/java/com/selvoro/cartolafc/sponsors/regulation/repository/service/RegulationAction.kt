/*
 * Pairs each regulation answer with the string the API receives.
 */
package com.selvoro.cartolafc.sponsors.regulation.repository.service

enum class RegulationAction(val value: String) {
  ACCEPT("aceitar"), REJECT("rejeitar")
}
