/*
 * Exception for a team name that is already taken, with a Portuguese message.
 */
package com.selvoro.cartolafc.teamview.registration.validateteamname.exception

class TeamNameAlreadyExistsException : Exception("Este nome de time já está sendo usado")
