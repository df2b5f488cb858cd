package br.com.ralratro.cartolafc.model.event;

/**
 * Informa que a lista de convidados está vazia!
 */
public class RecoverListInvitedEmptyEvent {
}
