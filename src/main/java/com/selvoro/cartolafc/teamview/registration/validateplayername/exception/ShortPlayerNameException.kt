/*
 * Exception for a player name that is too short, with a Portuguese message.
 */
package com.selvoro.cartolafc.teamview.registration.validateplayername.exception

class ShortPlayerNameException : Exception("O nome deve ter pelo menos 3 caracteres")
