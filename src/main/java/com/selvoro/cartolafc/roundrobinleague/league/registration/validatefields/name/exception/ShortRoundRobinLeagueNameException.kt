/*
 * Name validation failure whose fixed message states a three-character minimum length.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception

class ShortRoundRobinLeagueNameException : NameValidationException("O nome da liga deve ter pelo menos 3 caracteres")
