/*
 * Marker event with no data; the league market presenter reacts to it by showing a generic error
 * view.
 */
package br.com.ralratro.cartolafc.model.event

class LeagueMarketEmptyEvent
