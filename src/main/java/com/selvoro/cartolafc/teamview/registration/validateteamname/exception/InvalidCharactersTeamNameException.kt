/*
 * Exception for invalid characters in a team name, with a Portuguese message.
 */
package com.selvoro.cartolafc.teamview.registration.validateteamname.exception

class InvalidCharactersTeamNameException : Exception("Não é permitido o uso de caracteres inválidos no nome do time")
