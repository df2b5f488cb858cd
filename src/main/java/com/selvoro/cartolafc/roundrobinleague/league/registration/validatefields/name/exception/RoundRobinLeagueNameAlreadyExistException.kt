/*
 * Thrown by the name service when the API reports a conflict.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception

class RoundRobinLeagueNameAlreadyExistException : NameValidationException("Este nome já está sendo usado")
