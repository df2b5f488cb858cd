/*
 * Exception whose fixed Portuguese message requires a league description of at least three
 * characters.
 */
package com.selvoro.cartolafc.league.registration.validatedescription.exception

class ShortLeagueDescriptionException : Exception("A descrição da liga deve ter pelo menos 3 caracteres")
