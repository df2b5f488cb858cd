/*
 * Name validation failure that, unlike its siblings here, carries no message.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception

class EmptyRoundRobinLeagueNameException : NameValidationException()
