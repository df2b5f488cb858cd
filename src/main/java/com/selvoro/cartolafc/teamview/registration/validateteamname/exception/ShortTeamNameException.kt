/*
 * Exception for a team name that is too short, with a Portuguese message.
 */
package com.selvoro.cartolafc.teamview.registration.validateteamname.exception

class ShortTeamNameException : Exception("O nome do time deve ter pelo menos 3 caracteres")
