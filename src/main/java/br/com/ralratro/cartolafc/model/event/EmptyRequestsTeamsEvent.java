package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que é chamado quando a lista de solicitações recebidas vem vazia.
 */
public class EmptyRequestsTeamsEvent {
}
