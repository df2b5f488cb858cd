/*
 * Exception for invalid characters in a player name, with a Portuguese message.
 */
package com.selvoro.cartolafc.teamview.registration.validateplayername.exception

class InvalidCharactersPlayerNameException : Exception("Não é permitido o uso de caracteres inválidos no nome")
