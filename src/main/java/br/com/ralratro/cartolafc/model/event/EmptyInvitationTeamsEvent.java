package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que é chamado quando a lista de times vazio for REQUEST .. Ou seja, REQUEST ('aguardando asua resposta')
 * é uma lista de times que o Elravex Pro manda convite para o usuário.
 */
public class EmptyInvitationTeamsEvent {
}
