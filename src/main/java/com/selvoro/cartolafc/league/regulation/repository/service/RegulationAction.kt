/*
 * The user's answer to a regulation; value is the string passed to the API.
 */
package com.selvoro.cartolafc.league.regulation.repository.service

enum class RegulationAction(val value: String) {
    ACCEPT("aceitar"),
    REJECT("rejeitar")
}
