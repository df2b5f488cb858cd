/*
 * Exception for a missing league description, whose fixed Portuguese message says one is required.
 */
package com.selvoro.cartolafc.league.registration.validatedescription.exception

class EmptyLeagueDescriptionException : Exception("A descrição da liga é obrigatória")
