/*
 * Holds no fields or methods; receivers react only to its type.
 */
package br.com.ralratro.cartolafc.model.event;

public class RecoveredMyMatchesTeamEmptyEvent {
}
