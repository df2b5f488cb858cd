/*
 * Name validation failure for disallowed characters, carrying a fixed Portuguese message.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.name.exception

class InvalidCharactersRoundRobinLeagueNameException : NameValidationException("Não é permitido o uso de caracteres inválidos no nome")
