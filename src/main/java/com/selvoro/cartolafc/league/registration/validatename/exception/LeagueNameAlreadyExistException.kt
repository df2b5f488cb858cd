/*
 * Exception with a fixed Portuguese message saying the name is taken.
 */
package com.selvoro.cartolafc.league.registration.validatename.exception

class LeagueNameAlreadyExistException : Exception("Este nome já está sendo usado")
