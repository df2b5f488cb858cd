/*
 * Exception with a fixed Portuguese message saying the league name is required.
 */
package com.selvoro.cartolafc.league.registration.validatename.exception

class EmptyLeagueNameException : Exception("O nome da liga é obrigatório")
