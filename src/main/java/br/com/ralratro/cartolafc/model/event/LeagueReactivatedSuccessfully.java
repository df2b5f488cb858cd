package br.com.ralratro.cartolafc.model.event;

/**
 * Evento chamado ao reativar uma liga que está oculta
 */
public class LeagueReactivatedSuccessfully {
}
