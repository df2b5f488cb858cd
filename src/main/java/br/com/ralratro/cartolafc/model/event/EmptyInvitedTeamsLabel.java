package br.com.ralratro.cartolafc.model.event;

/**
 * Evento que é chamado quando a lista de amigos vazio for INVITED .. Ou seja, INVITED ('aguardando a resposta')
 * é uma lista de amigos que eu (usuário) mandei convite para os meus amigos.
 */
public class EmptyInvitedTeamsLabel {
}
