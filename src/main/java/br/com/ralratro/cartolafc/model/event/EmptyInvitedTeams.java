/*
 * Carries no state at all; its class alone is the signal to receivers.
 */
package br.com.ralratro.cartolafc.model.event;

public class EmptyInvitedTeams {
}
