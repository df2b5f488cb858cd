/*
 * Exception for an empty player name, carrying a fixed Portuguese message.
 */
package com.selvoro.cartolafc.teamview.registration.validateplayername.exception

class EmptyPlayerNameException : Exception("O preenchimento do nome é obrigatório")
