/*
 * Description validation failure for disallowed characters, with a fixed Portuguese user-facing
 * message.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.validatefields.description.exception

class InvalidCharactersRoundRobinLeagueDescriptionException : DescriptionValidationException("Não é permitido o uso de caracteres inválidos na descrição")
