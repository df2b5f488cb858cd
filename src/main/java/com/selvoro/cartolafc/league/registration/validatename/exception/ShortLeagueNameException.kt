/*
 * Exception whose fixed Portuguese message requires at least three name characters.
 */
package com.selvoro.cartolafc.league.registration.validatename.exception

class ShortLeagueNameException : Exception("O nome da liga deve ter pelo menos 3 caracteres")
