package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que se comunica com os demais fragments.
 * É disparado todas as vezes que a lista de convites vier VAZIA...
 */

public class HideInviteTeamsContentEvent {
}
