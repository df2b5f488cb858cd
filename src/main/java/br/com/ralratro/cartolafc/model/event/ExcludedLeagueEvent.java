/*
 * Marker with no fields; its type alone is what receivers check.
 */
package br.com.ralratro.cartolafc.model.event;

public class ExcludedLeagueEvent {
}
