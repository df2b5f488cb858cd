/*
 * Exception for an empty team name, carrying a fixed Portuguese message.
 */
package com.selvoro.cartolafc.teamview.registration.validateteamname.exception

class EmptyTeamNameException : Exception("O preenchimento do nome do time é obrigatório")
